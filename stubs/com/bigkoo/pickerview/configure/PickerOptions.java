// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure), not served by any registry: the options TimePickerBuilder hands to TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, true, true, true};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean lunarCalendar;
    public boolean centerLabel = true;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int bgColor = Color.WHITE;
}
