// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder), not served by any registry: only what the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final PickerOptions mOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions.context = context;
        mOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mOptions.timeSelectChangeListener = listener;
        return this;
    }

    /** Starts with lunar (true) or solar wheels. */
    public TimePickerBuilder setLunarCalendar(boolean lunar) {
        mOptions.lunarCalendar = lunar;
        return this;
    }

    /** The date the wheels start on. */
    public TimePickerBuilder setDate(Calendar date) {
        mOptions.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    /** The picker's own layout; it must hold a LinearLayout with id "timepicker" for the wheels. */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        mOptions.layoutRes = layoutRes;
        mOptions.customListener = customListener;
        return this;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    /** true: only the centre item carries its unit label; false: every item does. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        mOptions.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        mOptions.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return this;
    }

    /** Background of the wheels' container. */
    public TimePickerBuilder setBgColor(int color) {
        mOptions.bgColor = color;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}
