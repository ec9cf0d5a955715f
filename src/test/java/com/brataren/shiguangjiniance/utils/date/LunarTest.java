/*
 * Converts solar days to lunar text with Lunar.toString2 and lunar text back to a dotted solar
 * date with ChinaDayUtil.LunarToSolar, covering a lunar new year, a leap month and text that
 * cannot be converted, which yields an empty string.
 */
package com.brataren.shiguangjiniance.utils.date;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class LunarTest {

    private static Calendar day(int year, int month, int date) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time fields so only the date set below counts; the month is shifted
        // because Calendar counts months from 0.
        c.clear();
        c.set(year, month - 1, date);
        return c;
    }

    @Test
    public void solarDaysGiveTheirLunarTextAndBack() {
        assertEquals("2025年正月初一", new Lunar(day(2025, 1, 29)).toString2());
        assertEquals("2025.01.29", ChinaDayUtil.LunarToSolar("2025年正月初一"));
        assertEquals("2024年腊月廿九", new Lunar(day(2025, 1, 28)).toString2());
        assertEquals("2025.01.28", ChinaDayUtil.LunarToSolar("2024年腊月廿九"));
    }

    @Test
    public void leapMonthsKeepTheirMark() {
        String leap = new Lunar(day(2023, 3, 22)).toString2();
        assertEquals("2023年闰二月初一", leap);
        assertEquals("2023.03.22", ChinaDayUtil.LunarToSolar(leap));
        assertEquals("2023.02.20", ChinaDayUtil.LunarToSolar("2023年二月初一"));
    }

    @Test
    public void unreadableOrImpossibleTextGivesNoDate() {
        assertEquals("", ChinaDayUtil.LunarToSolar("2025.01.29"));
        assertEquals("", ChinaDayUtil.LunarToSolar("2025年闰三月初一"));
    }
}
