// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), not served by any registry: only what the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Year/month/day/hour/minute/second wheels inside the caller's layout (in its LinearLayout with
 * id "timepicker"), shown at the bottom of a Dialog; back or an outside tap closes it. The date
 * wheels run in solar or lunar mode (lunar months include leap months, marked 闰); in both modes
 * the picked date is reported as a solar Date, kept inside the range given to the builder.
 */
public class TimePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final PickerOptions mOptions;
    private final Dialog mDialog;
    private final View mContentView;
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private boolean mLunar;
    /** Values behind the year and month wheels; month values are negative for leap months. */
    private final List<Integer> mYears = new ArrayList<>();
    private List<Integer> mMonths = new ArrayList<>();
    private int mFirstDay;
    private int[] mRangeStart;
    private int[] mRangeEnd;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        mStart = options.startDate != null ? options.startDate : calendar(1900, 1, 1);
        mEnd = options.endDate != null ? options.endDate : calendar(2100, 12, 31);

        FrameLayout frame = new FrameLayout(context);
        ViewGroup container;
        if (options.layoutRes != 0) {
            mContentView = LayoutInflater.from(context).inflate(options.layoutRes, frame, false);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View found = id == 0 ? null : mContentView.findViewById(id);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalStateException("the picker layout needs a LinearLayout with id timepicker");
            }
            container = (ViewGroup) found;
        } else {
            mContentView = container = new LinearLayout(context);
        }
        frame.addView(mContentView);
        container.setBackgroundColor(options.bgColor);

        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.isCenterLabel(options.centerLabel);
            wheel.setLabel(labels[i]);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            final int which = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(which));
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        mWheels[HOUR].setAdapter(new ArrayWheelAdapter<>(numbers(0, 23)));
        mWheels[MINUTE].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        mWheels[SECOND].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        mWheels[HOUR].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        mWheels[MINUTE].setCurrentItem(date.get(Calendar.MINUTE));
        mWheels[SECOND].setCurrentItem(date.get(Calendar.SECOND));
        mLunar = options.lunarCalendar;
        showDate(date);

        if (options.customListener != null) {
            options.customListener.customLayout(mContentView);
        }

        // The picker always opens in its own Dialog at the bottom of the screen. The library, by
        // default, adds the picker to the activity's decor view and uses a dialog only when one is
        // asked for.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(frame);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /** Hands the date the wheels show to the builder's OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            // The listener gets the inflated picker layout as its View argument. The library
            // passes the view that was handed to show(View) instead, which is null after a plain
            // show().
            mOptions.timeSelectListener.onTimeSelect(getDate(), mContentView);
        }
    }

    /** Switches the date wheels between lunar (true) and solar, keeping the same day. */
    public void setLunarCalendar(boolean lunar) {
        if (lunar == mLunar) {
            return;
        }
        Calendar current = Calendar.getInstance();
        current.setTime(getDate());
        mLunar = lunar;
        showDate(current);
    }

    private void onWheelChanged(int which) {
        if (which == YEAR) {
            showMonths(mYears.get(mWheels[YEAR].getCurrentItem()), currentMonth(), currentDay());
        } else if (which == MONTH) {
            showDays(mYears.get(mWheels[YEAR].getCurrentItem()), currentMonth(), currentDay());
        }
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    private int currentMonth() {
        return mMonths.get(mWheels[MONTH].getCurrentItem());
    }

    private int currentDay() {
        return mFirstDay + mWheels[DAY].getCurrentItem();
    }

    private Date getDate() {
        int year = mYears.get(mWheels[YEAR].getCurrentItem());
        int month = currentMonth();
        int day = currentDay();
        Calendar calendar = Calendar.getInstance();
        if (mLunar) {
            Solar solar = Lunar.fromYmd(year, month, day).getSolar();
            calendar.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        } else {
            calendar.set(year, month - 1, day);
        }
        calendar.set(Calendar.HOUR_OF_DAY, mWheels[HOUR].getCurrentItem());
        calendar.set(Calendar.MINUTE, mWheels[MINUTE].getCurrentItem());
        calendar.set(Calendar.SECOND, mWheels[SECOND].getCurrentItem());
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Rebuilds the date wheels for the current mode and puts them on the given solar day. */
    private void showDate(Calendar date) {
        mRangeStart = ymd(mStart);
        mRangeEnd = ymd(mEnd);
        mYears.clear();
        List<String> items = new ArrayList<>();
        for (int y = mRangeStart[0]; y <= mRangeEnd[0]; y++) {
            mYears.add(y);
            items.add(String.valueOf(y));
        }
        mWheels[YEAR].setAdapter(new ArrayWheelAdapter<>(items));
        int[] target = ymd(date);
        int year = Math.max(mRangeStart[0], Math.min(target[0], mRangeEnd[0]));
        mWheels[YEAR].setCurrentItem(mYears.indexOf(year));
        showMonths(year, target[1], target[2]);
    }

    private void showMonths(int year, int month, int day) {
        List<Integer> all = monthsOf(year);
        int from = 0;
        int to = all.size() - 1;
        if (year == mRangeStart[0]) {
            from = Math.max(0, all.indexOf(mRangeStart[1]));
        }
        if (year == mRangeEnd[0]) {
            to = Math.max(from, all.indexOf(mRangeEnd[1]));
        }
        mMonths = new ArrayList<>(all.subList(from, to + 1));
        List<String> items = new ArrayList<>();
        for (int m : mMonths) {
            items.add(mLunar ? (m < 0 ? "闰" : "") + LunarUtil.MONTH[Math.abs(m)] + "月" : String.valueOf(m));
        }
        mWheels[MONTH].setLabel(mLunar ? null : "月");
        mWheels[MONTH].setAdapter(new ArrayWheelAdapter<>(items));
        // A leap month the new year lacks falls back to the ordinary month of that number.
        int index = mMonths.indexOf(month);
        if (index < 0) {
            index = mMonths.indexOf(Math.abs(month));
        }
        if (index < 0) {
            int position = all.indexOf(Math.abs(month));
            index = position < from ? 0 : mMonths.size() - 1;
        }
        mWheels[MONTH].setCurrentItem(index);
        showDays(year, mMonths.get(index), day);
    }

    private void showDays(int year, int month, int day) {
        int first = year == mRangeStart[0] && month == mRangeStart[1] ? mRangeStart[2] : 1;
        int last = year == mRangeEnd[0] && month == mRangeEnd[1] ? mRangeEnd[2] : daysIn(year, month);
        mFirstDay = first;
        List<String> items = new ArrayList<>();
        for (int d = first; d <= last; d++) {
            items.add(mLunar ? LunarUtil.DAY[d] : String.valueOf(d));
        }
        mWheels[DAY].setLabel(mLunar ? null : "日");
        mWheels[DAY].setAdapter(new ArrayWheelAdapter<>(items));
        mWheels[DAY].setCurrentItem(Math.max(first, Math.min(day, last)) - first);
    }

    /** Year, month (negative for a lunar leap month) and day of a solar date in the current mode. */
    private int[] ymd(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        if (!mLunar) {
            return new int[]{year, month, day};
        }
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return new int[]{lunar.getYear(), lunar.getMonth(), lunar.getDay()};
    }

    private List<Integer> monthsOf(int year) {
        List<Integer> months = new ArrayList<>();
        if (mLunar) {
            for (LunarMonth m : LunarYear.fromYear(year).getMonthsInYear()) {
                months.add(m.getMonth());
            }
        } else {
            for (int m = 1; m <= 12; m++) {
                months.add(m);
            }
        }
        return months;
    }

    private int daysIn(int year, int month) {
        if (mLunar) {
            return LunarMonth.fromYm(year, month).getDayCount();
        }
        return calendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static List<String> numbers(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.US, "%02d", i));
        }
        return items;
    }
}
