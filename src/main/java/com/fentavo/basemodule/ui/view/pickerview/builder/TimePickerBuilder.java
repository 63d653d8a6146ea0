/*
 * Collects options for the date picker and passes them to TimePickerView in build. Only the start
 * date, range, center text color, text size, layout with its callback and the column flags are
 * stored; the remaining setters return the builder without storing their argument.
 */
package com.fentavo.basemodule.ui.view.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.fentavo.basemodule.ui.view.pickerview.listener.CustomListener;
import com.fentavo.basemodule.ui.view.pickerview.listener.OnTimeSelectListener;
import com.fentavo.basemodule.ui.view.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的配置，总以对话框显示；NumberPicker 无法设置的样式（外圈颜色、行距、分割线、透明渐变、标签）不生效。
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * Defaults to the current time when setDate is not called; the picker copies it, so later
     * changes here do not move the picker.
     */
    private Calendar date = Calendar.getInstance();
    /**
     * No default: setRangDate must be called before build, because the picker reads both ends when
     * it first fills its wheels.
     */
    private Calendar startDate;
    private Calendar endDate;
    private int textColorCenter = Color.BLACK;
    private int contentTextSize = 18;
    /**
     * Also required: build inflates this layout and calls customListener on it.
     */
    private int layoutRes;
    private CustomListener customListener;
    /**
     * One flag per child of the layout's picker container, true to show that child; it must be set
     * and at least as long as the child count.
     */
    private boolean[] type;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, layoutRes, customListener, listener, date, startDate, endDate,
                type, textColorCenter, contentTextSize);
    }
}
