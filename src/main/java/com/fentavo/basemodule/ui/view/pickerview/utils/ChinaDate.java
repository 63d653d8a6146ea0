/*
 * Converts between Gregorian and Chinese lunar dates using one packed int per lunar year and
 * Joda-Time day arithmetic. Both directions count days from BASE_DATE, the first day of the first
 * lunar year: solarToLunar subtracts whole years, then months in calendar order with a leap month
 * after its namesake, while lunarToSolar adds them back up.
 */
package com.fentavo.basemodule.ui.view.pickerview.utils;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 农历与公历互换, 农历 1899-2101 年(公历 1899-02-10 至 2102 年初)。
 */
public class ChinaDate {
    /**
     * 每年一数: 低 4 位为闰几月(0 无闰), 0x10000 位为闰月大(30 天), 0x8000 至 0x10 位依次为正月至腊月大。
     */
    private static final int[] LUNAR_INFO = {0x0ab50,
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520, 0x0db27};
    /**
     * Year for index 0 of LUNAR_INFO; every year argument must lie within the table or indexing
     * throws.
     */
    private static final int FIRST_YEAR = 1899;
    // 1899 年正月初一
    private static final LocalDate BASE_DATE = new LocalDate(1899, 2, 10);

    /**
     * 闰几月, 无闰为 0
     */
    public static int leapMonth(int lunarYear) {
        return LUNAR_INFO[lunarYear - FIRST_YEAR] & 0xf;
    }

    public static int leapDays(int lunarYear) {
        if (leapMonth(lunarYear) == 0) {
            return 0;
        }
        // Bit 0x10000 chooses 30 or 29 days, and is read only when the year has a leap month.
        return (LUNAR_INFO[lunarYear - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    public static int monthDays(int lunarYear, int month) {
        // month must be 1 to 12: month 1 tests bit 0x8000 and month 12 tests bit 0x10; month 0
        // would read the leap-size bit instead.
        return (LUNAR_INFO[lunarYear - FIRST_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /**
     * Total days of the lunar year, twelve regular months plus any leap month, so always between
     * 348 and 390.
     */
    private static int yearDays(int lunarYear) {
        int sum = leapDays(lunarYear);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(lunarYear, m);
        }
        return sum;
    }

    /**
     * @return {农历年, 月, 日, 是否闰月 1/0}
     */
    public static int[] solarToLunar(int year, int month, int day) {
        // Days since BASE_DATE; the date must not be earlier, since a negative offset passes both
        // loops and yields a day of zero or less.
        int offset = Days.daysBetween(BASE_DATE, new LocalDate(year, month, day)).getDays();
        int y = FIRST_YEAR;
        // Strips whole lunar years; afterwards offset is below yearDays(y), so the month walk
        // below always returns by month 12 of y.
        while (offset >= yearDays(y)) {
            offset -= yearDays(y++);
        }
        int leap = leapMonth(y);
        for (int m = 1; ; m++) {
            if (offset < monthDays(y, m)) {
                // For example, offset 0, the base date itself, returns {1899, 1, 1, 0}.
                return new int[]{y, m, offset + 1, 0};
            }
            offset -= monthDays(y, m);
            // A leap month follows the regular month of the same number, so it is tested right
            // after that month is subtracted.
            if (m == leap) {
                if (offset < leapDays(y)) {
                    return new int[]{y, m, offset + 1, 1};
                }
                offset -= leapDays(y);
            }
        }
    }

    /**
     * @return {公历年, 月(1-12), 日}
     */
    public static int[] lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeap) {
        // Leap days start after the regular namesake, so isLeap adds that month's length; day 1 of
        // a month is offset 0.
        int offset = lunarDay - 1 + (isLeap ? monthDays(lunarYear, lunarMonth) : 0);
        for (int y = FIRST_YEAR; y < lunarYear; y++) {
            offset += yearDays(y);
        }
        for (int m = 1; m < lunarMonth; m++) {
            offset += monthDays(lunarYear, m) + (m == leapMonth(lunarYear) ? leapDays(lunarYear) : 0);
        }
        // Example: 1899, month 1, day 1, not leap gives offset 0, which is BASE_DATE itself.
        LocalDate date = BASE_DATE.plusDays(offset);
        return new int[]{date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()};
    }

    /**
     * 正月 ... 冬月 腊月
     */
    public static String getLunarMonthName(int month) {
        // month indexes a 12-character string, so 11 gives 冬 and 12 gives 腊.
        return "正二三四五六七八九十冬腊".charAt(month - 1) + "月";
    }

    /**
     * 初一 ... 三十
     */
    public static String getLunarDayName(int day) {
        // Multiples of ten have their own names: 10, 20 and 30 pick index 0, 1 and 2.
        if (day % 10 == 0) {
            return new String[]{"初十", "二十", "三十"}[day / 10 - 1];
        }
        // Otherwise the tens digit picks the prefix and the units digit the number: 9 gives 初九, 15
        // gives 十五, 21 gives 廿一; day must be 1 to 30.
        return "初十廿".charAt(day / 10) + "" + "十一二三四五六七八九".charAt(day % 10);
    }

    /**
     * month 为 0-11, 返回如 冬月初九、闰二月初一
     */
    public String getCurrentLunarDate(int year, int month, int day) {
        // month is 0-based as in Calendar, so one is added before converting; a leap result gets
        // the 闰 prefix.
        int[] lunar = solarToLunar(year, month + 1, day);
        return (lunar[3] == 1 ? "闰" : "") + getLunarMonthName(lunar[1]) + getLunarDayName(lunar[2]);
    }
}
