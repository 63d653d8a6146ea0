// Stands in for the com.necer month calendar library's BaseCalendar: a plain month grid
// (Sunday first) of the selected date's month; a tap on a day selects it (single choice only).
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

/**
 * Unlike the library's Miui10Calendar, which folds between a week view and a month view, this stub
 * only draws a fixed six-row month grid with Sunday first.
 */
public class BaseCalendar extends LinearLayout {
    private final TextView[] cells = new TextView[42];
    private LocalDate minDate = new LocalDate(1901, 1, 1);
    private LocalDate maxDate = new LocalDate(2099, 12, 31);
    private LocalDate selected = new LocalDate();
    private OnCalendarChangedListener listener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        OnClickListener onDay = new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(selected.withDayOfMonth((Integer) v.getTag()), DateChangeBehavior.CLICK);
            }
        };
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            addView(line);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(onDay);
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                cells[row * 7 + col] = cell;
            }
        }
        render();
    }

    /**
     * This stub ignores the check model, so it always keeps single selection, while the library's
     * setCheckMode switches between single and multiple selection.
     */
    public void setCheckMode(CheckModel checkModel) {
    }

    public void setDateInterval(String startFormatDate, String endFormatDate) {
        minDate = new LocalDate(startFormatDate);
        maxDate = new LocalDate(endFormatDate);
        select(selected, DateChangeBehavior.INITIALIZE);
    }

    public void jumpDate(String formatDate) {
        select(new LocalDate(formatDate), DateChangeBehavior.API);
    }

    public void toToday() {
        select(new LocalDate(), DateChangeBehavior.API);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selected = date.isBefore(minDate) ? minDate : date.isAfter(maxDate) ? maxDate : date;
        render();
        if (listener != null) {
            listener.onCalendarChange(this, selected.getYear(), selected.getMonthOfYear(), selected, behavior);
        }
    }

    private void render() {
        LocalDate first = selected.withDayOfMonth(1);
        int offset = first.getDayOfWeek() % 7;
        int days = first.dayOfMonth().getMaximumValue();
        for (int i = 0; i < cells.length; i++) {
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            LocalDate date = inMonth ? first.withDayOfMonth(day) : null;
            TextView cell = cells[i];
            cell.setText(inMonth ? String.valueOf(day) : "");
            cell.setTag(day);
            cell.setEnabled(inMonth && !date.isBefore(minDate) && !date.isAfter(maxDate));
            cell.setSelected(inMonth && day == selected.getDayOfMonth());
            cell.setBackgroundColor(cell.isSelected() ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
