/*
 * Parses a lunar date string of the form Lunar.toString2() produces and converts it to a Gregorian
 * date string through com.nlf.calendar. The month and day names and the leap marker come from the
 * Lunar class, so both classes must use the same tables.
 */
package com.brataren.shiguangjiniance.utils.date;

import com.nlf.calendar.Solar;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 农历与公历换算
 */
public class ChinaDayUtil {

    /**
     * Group 1 is the year digits, 2 the optional leap marker, 3 the month name up to the first 月
     * (lazy), 4 the rest as the day name.
     */
    private static final Pattern LUNAR_TEXT = Pattern.compile("^(\\d{1,4})年(闰?)(\\S+?)月(\\S+)$");

    private ChinaDayUtil() {
    }

    /**
     * 把 Lunar.toString2() 格式的农历文字（如 "2025年正月初一"、"2025年闰六月初八"）换算成公历 "yyyy.MM.dd"。
     * 文字无法识别或该农历日期不存在时返回 ""。
     */
    public static String LunarToSolar(String lunarText) {
        if (lunarText == null) {
            return "";
        }
        Matcher matcher = LUNAR_TEXT.matcher(lunarText.trim());
        if (!matcher.matches()) {
            return "";
        }
        // indexOf gives -1 for an unknown name, which +1 turns into 0; otherwise it is 1-based,
        // e.g. 六 at index 5 becomes 6.
        int month = Arrays.asList(Lunar.MONTH_NAMES).indexOf(matcher.group(3)) + 1;
        int day = Arrays.asList(Lunar.DAY_NAMES).indexOf(matcher.group(4)) + 1;
        if (month == 0 || day == 0) {
            return "";
        }
        // Cannot overflow int, since the regex allows at most 4 digits.
        int year = Integer.parseInt(matcher.group(1));
        boolean leap = Lunar.LEAP.equals(matcher.group(2));
        try {
            // A leap month is passed as a negative month, the same convention Lunar.month keeps.
            Solar solar = com.nlf.calendar.Lunar.fromYmd(year, leap ? -month : month, day).getSolar();
            // Locale.US keeps ASCII digits whatever the device locale; year 2025, month 1, day 29
            // becomes 2025.01.29.
            return String.format(Locale.US, "%04d.%02d.%02d", solar.getYear(), solar.getMonth(), solar.getDay());
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
