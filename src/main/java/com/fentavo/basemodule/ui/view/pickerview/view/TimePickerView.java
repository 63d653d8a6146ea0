/*
 * Dialog whose three NumberPicker wheels pick year, month and day, in Gregorian or lunar mode,
 * within startDate and endDate. The chosen date is kept as a Gregorian Calendar in current:
 * refresh lays it onto the wheels for the active mode, and read turns wheel values back into a
 * clamped Gregorian date. Every wheel change runs read then refresh, so month and day ranges
 * follow the chosen year and month.
 */
package com.fentavo.basemodule.ui.view.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.fentavo.basemodule.R;
import com.fentavo.basemodule.ui.view.pickerview.listener.CustomListener;
import com.fentavo.basemodule.ui.view.pickerview.listener.OnTimeSelectListener;
import com.fentavo.basemodule.ui.view.pickerview.utils.ChinaDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 年月日三个滚轮（公历/农历）的选择对话框，滚轮是布局中 timepicker 的前三个子 View（NumberPicker）。
 */
public class TimePickerView {
    /**
     * Lunar day labels, DAY_NAMES[d - 1] for day d, so set can slice them by wheel value.
     */
    private static final String[] DAY_NAMES = new String[30];

    static {
        for (int d = 1; d <= 30; d++) {
            DAY_NAMES[d - 1] = ChinaDate.getLunarDayName(d);
        }
    }

    private final Dialog dialog;
    private final View rootView;
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private Calendar current;
    private boolean lunar;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          Calendar date, Calendar startDate, Calendar endDate, boolean[] type, int textColor, int textSizeSp) {
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        // Copied so wheel changes never alter the caller's Calendar.
        current = (Calendar) date.clone();
        dialog = new Dialog(context);
        rootView = LayoutInflater.from(context).inflate(layoutRes, null);
        ViewGroup timePicker = rootView.findViewById(R.id.timepicker);
        for (int i = 0; i < timePicker.getChildCount(); i++) {
            // type needs an entry for every child of the container, not just the three wheels.
            timePicker.getChildAt(i).setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        year = (NumberPicker) timePicker.getChildAt(0);
        month = (NumberPicker) timePicker.getChildAt(1);
        day = (NumberPicker) timePicker.getChildAt(2);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics());
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                current = read();
                refresh();
            }
        };
        for (NumberPicker wheel : new NumberPicker[]{year, month, day}) {
            // setTextColor and setTextSize exist on NumberPicker only from API 29, so older
            // devices keep the default style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(textColor);
                wheel.setTextSize(textSize);
            }
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(onChange);
        }
        // Wheels are filled before customLayout runs, so the callback sees populated wheels;
        // startDate, endDate and customListener must all be non-null.
        refresh();
        customListener.customLayout(rootView);
        dialog.setContentView(rootView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        // Reads the wheels afresh, so the reported date is already cut to the month length and the
        // range.
        listener.onTimeSelect(read().getTime(), rootView);
    }

    public void setLunarCalendar(boolean lunar) {
        // Read before switching the flag, because read interprets wheel values by the current
        // mode; flipping first would read Gregorian numbers as lunar ones.
        current = read();
        this.lunar = lunar;
        refresh();
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /**
     * 按当前模式把 current 显示到三个滚轮上，月、日的范围只取 startDate 至 endDate 以内的部分。
     */
    private void refresh() {
        if (!lunar) {
            int y = current.get(Calendar.YEAR), m = current.get(Calendar.MONTH) + 1;
            // Month and day ranges shrink only at the edge years and months: start 2020-03-15, end
            // 2022-06-10 and current 2020-03-20 give years 2020 to 2022, months 3 to 12, days 15
            // to 31.
            int[] s = solar(startDate), e = solar(endDate);
            set(year, s[0], e[0], y, null);
            set(month, y == s[0] ? s[1] : 1, y == e[0] ? e[1] : 12, m, null);
            set(day, y == s[0] && m == s[1] ? s[2] : 1,
                    y == e[0] && m == e[1] ? e[2] : current.getActualMaximum(Calendar.DATE), current.get(Calendar.DATE), null);
            return;
        }
        int[] l = lunar(current), s = lunar(startDate), e = lunar(endDate);
        set(year, s[0], e[0], l[0], null);
        // Month wheel values are 1-based positions in this list, so a year with a leap month has
        // 13 values and the leap entry gets the 闰 prefix.
        List<int[]> months = lunarMonths(l[0]);
        String[] names = new String[months.size()];
        for (int i = 0; i < names.length; i++) {
            int[] lm = months.get(i);
            names[i] = (lm[1] == 1 ? "闰" : "") + ChinaDate.getLunarMonthName(lm[0]);
        }
        int mi = indexOf(months, l);
        set(month, l[0] == s[0] ? indexOf(months, s) : 1, l[0] == e[0] ? indexOf(months, e) : names.length, mi, names);
        // The day range is cut only when current sits in the very start or end lunar month.
        boolean first = l[0] == s[0] && mi == indexOf(months, s), last = l[0] == e[0] && mi == indexOf(months, e);
        set(day, first ? s[2] : 1, last ? e[2] : lunarDays(l[0], l[1], l[3] == 1), l[2], DAY_NAMES);
    }

    /**
     * 读出滚轮所选日期（农历模式换算成公历），日数超过当月时取月末，超出范围时取范围的端点。
     */
    private Calendar read() {
        // Starts from a copy of current so fields the wheels do not set, such as the time of day,
        // carry over.
        Calendar c = (Calendar) current.clone();
        int d = day.getValue();
        if (lunar) {
            List<int[]> months = lunarMonths(year.getValue());
            // After the year wheel changes, the month wheel can still hold position 13 from a leap
            // year; clamping to the list size maps it to the last month.
            int[] lm = months.get(Math.min(month.getValue(), months.size()) - 1);
            // The day is cut to the month's length, so day 30 in a 29-day month becomes 29.
            int[] s = ChinaDate.lunarToSolar(year.getValue(), lm[0], Math.min(d, lunarDays(year.getValue(), lm[0], lm[1] == 1)), lm[1] == 1);
            c.set(s[0], s[1] - 1, s[2]);
        } else {
            // Setting day 1 first makes getActualMaximum measure the chosen month: January 31
            // moved to February becomes 28 or 29.
            c.set(year.getValue(), month.getValue() - 1, 1);
            c.set(Calendar.DATE, Math.min(d, c.getActualMaximum(Calendar.DATE)));
        }
        // A date before startDate or after endDate takes that end's year, month and day.
        Calendar bound = key(c) < key(startDate) ? startDate : key(c) > key(endDate) ? endDate : null;
        if (bound != null) {
            c.set(bound.get(Calendar.YEAR), bound.get(Calendar.MONTH), bound.get(Calendar.DATE));
        }
        return c;
    }

    private static void set(NumberPicker wheel, int min, int max, int value, String[] names) {
        // Old labels are cleared before min and max change, so the previous label array is never
        // paired with the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        // Slicing min - 1 to max gives one label per value from min to max, so value v shows
        // names[v - 1].
        wheel.setDisplayedValues(names == null ? null : Arrays.copyOfRange(names, min - 1, max));
        wheel.setValue(value);
    }

    private static int[] solar(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)};
    }

    private static int[] lunar(Calendar c) {
        return ChinaDate.solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
    }

    private static int key(Calendar c) {
        // Orders dates as one int: 2021-03-05 gives 2021*10000 + 2*100 + 5 = 20210205, as
        // Calendar.MONTH is 0-based; month and day stay below 100, so the fields never overlap.
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DATE);
    }

    /**
     * 农历某年的月份，闰月排在同名月之后：{月, 是否闰月 0/1}。
     */
    private static List<int[]> lunarMonths(int lunarYear) {
        List<int[]> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(new int[]{m, 0});
            // The leap month goes right after its regular month, the same order ChinaDate counts
            // in.
            if (ChinaDate.leapMonth(lunarYear) == m) {
                months.add(new int[]{m, 1});
            }
        }
        return months;
    }

    /**
     * lunar 为 solarToLunar 的结果 {年, 月, 日, 闰}，返回其月份在 lunarMonths 中的序号（从 1 起）。
     */
    private static int indexOf(List<int[]> months, int[] lunar) {
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i)[0] == lunar[1] && months.get(i)[1] == lunar[3]) {
                return i + 1;
            }
        }
        return 1;
    }

    private static int lunarDays(int lunarYear, int month, boolean leap) {
        return leap ? ChinaDate.leapDays(lunarYear) : ChinaDate.monthDays(lunarYear, month);
    }
}
