/*
 * Wraps a Calendar and formats its date as a lunar month and day through ChinaDate.
 */
package com.fentavo.basemodule.utils.calendar;

import com.fentavo.basemodule.ui.view.pickerview.utils.ChinaDate;

import java.util.Calendar;

public class MyCalendarUtil {
    private final Calendar calendar;

    public MyCalendarUtil(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * 农历月日, 如 冬月初九
     */
    public String getDay() {
        // Calendar.MONTH is passed unchanged, so January arrives as 0.
        return new ChinaDate().getCurrentLunarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
