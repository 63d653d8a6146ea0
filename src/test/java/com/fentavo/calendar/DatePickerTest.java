/*
 * Drives MainActivity's date dialogs. The open helper clicks a label and then picks solar or lunar
 * mode, and spin sets the three NumberPicker wheels and fires their listeners. The tests then read
 * the home labels and the selected month-grid cell. Every click is followed by idling the main
 * looper, so posted work finishes before assertions run. spin is public and static so AlmanacTest
 * can reuse it.
 */
package com.fentavo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.fentavo.basemodule.network.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Before
    public void enableClicks() throws Exception {
        Backend.enableClicks();
    }

    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    /** 点 opener 打开日期对话框，再点 公历/农历 */
    private Dialog open(int opener, int mode) {
        click(opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(mode));
        return dialog;
    }

    /** 依次滚动年、月、日滚轮（值为滚轮上的序号，农历月含闰月），像手指滚动一样通知滚轮监听 */
    public static NumberPicker[] spin(Dialog dialog, int... values) {
        // The wheels are the first three children of the timepicker, in year, month, day order.
        ViewGroup group = dialog.findViewById(R.id.timepicker);
        NumberPicker[] wheels = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            wheels[i] = (NumberPicker) group.getChildAt(i);
            int old = wheels[i].getValue();
            // NumberPicker.setValue does not notify the change listener, so the listener is taken
            // from the shadow and called with the old and new values. values needs at least three
            // entries.
            wheels[i].setValue(values[i]);
            shadowOf(wheels[i]).getOnValueChangeListener().onValueChange(wheels[i], old, values[i]);
        }
        return wheels;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String labels() {
        return text(R.id.tv_title) + " " + text(R.id.tv_time) + " " + text(R.id.tv_year) + text(R.id.tv_month)
                + text(R.id.tv_day) + " " + text(R.id.tv_week) + " " + text(R.id.tv_dayOfWeek);
    }

    private TextView cell(int i) {
        ViewGroup calendar = activity.findViewById(R.id.monthCalendar);
        // The month grid is read as rows of seven: child i / 7 is the row and i % 7 the column,
        // giving 42 cells in six rows.
        return (TextView) ((ViewGroup) calendar.getChildAt(i / 7)).getChildAt(i % 7);
    }

    /** 月历中选中格子的 "序号:日"（序号从月历首格的星期日算起，可看出是哪个月） */
    private String selectedCell() {
        // Returns the first selected cell in grid order, or null if no cell is selected.
        for (int i = 0; i < 42; i++) {
            if (cell(i).isSelected()) return i + ":" + cell(i).getText();
        }
        return null;
    }

    @Test
    public void homePickerMonthCalendarAndToday() {
        Dialog dialog = open(R.id.tv_title, R.id.tv_nongLi);
        // In lunar mode this picks 正月初一 of 2026, which the label shows as 2026.02.17.
        spin(dialog, 2026, 1, 1);
        click(dialog.findViewById(R.id.tv_finish));
        assertFalse(dialog.isShowing());
        assertEquals("2026.02.17 正月初一 丙午年庚寅月壬戌日 第8周 星期二", labels());
        // February 1, 2026 is a Sunday in cell 0, so the 17th sits at index 16.
        assertEquals("16:17", selectedCell());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_today).getVisibility());

        dialog = open(R.id.tv_title, R.id.tv_gongLi);
        spin(dialog, 2030, 5, 20);
        // Cancel closes the dialog and leaves the labels at the earlier date.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertEquals("2026.02.17 正月初一 丙午年庚寅月壬戌日 第8周 星期二", labels());

        click(cell(9)); // 2026 年 2 月 1 日是星期日，第 10 格是 10 日
        assertEquals("2026.02.10 腊月廿三 丙午年庚寅月乙卯日 第7周 星期二", labels());

        dialog = open(R.id.tv_title, R.id.tv_gongLi);
        spin(dialog, 2025, 12, 31);
        click(dialog.findViewById(R.id.tv_finish));
        assertEquals("2025.12.31 冬月十二 乙巳年戊子月甲戌日 第53周 星期三", labels());
        // December 1, 2025 is a Monday, so cell 0 holds November 30 and day d sits at index d.
        assertEquals("31:31", selectedCell());

        click(R.id.iv_today);
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertEquals(today, text(R.id.tv_title));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_today).getVisibility());
        // Strips a leading zero from the day, since the cell text has none.
        assertEquals(today.substring(8).replaceFirst("^0", ""), selectedCell().split(":")[1]);
    }

    @Test
    public void huangLiArrowsAndLeapMonth() {
        // Switches to the second tab, whose own tv_time opens the dialog.
        click(((TabHost) activity.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1));
        Dialog dialog = open(R.id.tv_time, R.id.tv_gongLi);
        spin(dialog, 2025, 12, 31);
        click(dialog.findViewById(R.id.tv_finish));
        // One step right crosses the year boundary to January 1; two steps left then land on
        // December 30.
        click(R.id.iv_right);
        assertEquals("2026.01.01 乙亥日 星期四", text(R.id.tv_title) + " " + text(R.id.tv_day) + " " + text(R.id.tv_dayOfWeek));
        click(R.id.iv_left);
        click(R.id.iv_left);
        assertEquals("2025.12.30 癸酉日 星期二", text(R.id.tv_title) + " " + text(R.id.tv_day) + " " + text(R.id.tv_dayOfWeek));

        // 2025 年闰六月（第 7 个月）初一是公历 7 月 25 日；切换模式不改变所选日期
        dialog = open(R.id.tv_time, R.id.tv_nongLi);
        // The lunar month wheel includes the leap month, so value 7 in 2025 is 闰六月; the
        // displayed-value index is offset by the wheel's minimum.
        NumberPicker month = spin(dialog, 2025, 7, 1)[1];
        assertEquals("闰六月", month.getDisplayedValues()[month.getValue() - month.getMinValue()]);
        // Switching to solar mode before finish keeps the picked day, so the title shows July 25.
        click(dialog.findViewById(R.id.tv_gongLi));
        click(dialog.findViewById(R.id.tv_finish));
        assertEquals("2025.07.25", text(R.id.tv_title));
    }
}
