/*
 * Converts a Calendar's Gregorian date to lunar year, month and day through com.nlf.calendar at
 * construction, then formats them in Chinese. The name tables are package-private so ChinaDayUtil
 * can parse the same text back.
 */
package com.brataren.shiguangjiniance.utils.date;

import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * 公历日期对应的农历日期（换算由 com.nlf.calendar 完成）。
 * toString() 为月日，如 "正月初一"、"闰六月初八"；toString2() 带公历纪年，如 "2025年正月初一"，
 * ChinaDayUtil.LunarToSolar 可把它换算回公历。
 */
public class Lunar {

    /**
     * Index i holds month i+1, so toString reads MONTH_NAMES[|month| - 1].
     */
    static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * 30 names for days 1..30, read at index day - 1.
     */
    static final String[] DAY_NAMES = {
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    static final String LEAP = "闰";

    private final int year;
    /**
     * 1..12，闰月为负数
     */
    private final int month;
    private final int day;

    public Lunar(Calendar calendar) {
        // Calendar months are 0-based, hence +1; only year, month and day are read.
        com.nlf.calendar.Lunar lunar = Solar.fromYmd(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).getLunar();
        year = lunar.getYear();
        month = lunar.getMonth();
        day = lunar.getDay();
    }

    @Override
    public String toString() {
        // E.g. month -6 and day 8: the leap marker is prefixed, abs gives 6, then MONTH_NAMES[5]
        // and DAY_NAMES[7] give 闰六月初八.
        return (month < 0 ? LEAP : "") + MONTH_NAMES[Math.abs(month) - 1] + "月" + DAY_NAMES[day - 1];
    }

    public String toString2() {
        return year + "年" + toString();
    }
}
