/*
 * Turns a date into Gan-Zhi year, month and day labels, plus weekday and hour names. initGanZhi
 * stores three indices on the one shared instance, and the getters map each index through
 * Gan[index % 10] and Zhi[index % 12]. initGanZhi must therefore run first, and the getters always
 * reflect its latest call.
 */
package com.fentavo.basemodule.utils.calendar;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 干支纪年、纪月、纪日, 星期与时辰。年以立春为界, 月以十二节为界, 日与 NewCalendar 同基准。
 */
public class MyDateUtils {
    private static final MyDateUtils INSTANCE = new MyDateUtils();
    private static final LocalDate BASE_DATE = new LocalDate(1899, 2, 4);
    private static final String WEEK = "日一二三四五六";
    private int yearIndex, monthIndex, dayIndex;

    public static MyDateUtils getInstance() {
        return INSTANCE;
    }

    /**
     * month 为 1-12
     */
    public void initGanZhi(int year, int month, int day) {
        LocalDate date = new LocalDate(year, month, day);
        int term = -1;// 本年已到的最后一个节, 小寒为 0, 立春为 2
        for (int i = 0; i < 24; i += 2) {
            // Keeps the last even index whose TermTable day-of-year is on or before the date, or
            // -1 if the date precedes the first; year must be 1900 or later for a valid index.
            if (CalendarConstant.TermTable[(year - 1900) * 24 + i] <= date.getDayOfYear()) {
                term = i;
            }
        }
        yearIndex = year - 4 - (term < 2 ? 1 : 0);
        // Term -1 adds 0 and term 22 adds 12; for example, year 1900 with term 2 gives 12 + 2 =
        // 14.
        monthIndex = (year - 1899) * 12 + (term + 2) / 2;
        // NewCalendar: 干 (天数 + 9) % 10, 支 (天数 + 3) % 12, 即六十甲子序号 天数 + 39
        dayIndex = Days.daysBetween(BASE_DATE, date).getDays() + 39;
    }

    private String ganZhi(int index) {
        return CalendarConstant.Gan[index % 10] + CalendarConstant.Zhi[index % 12];
    }

    public String getGanZhiYear() {
        return ganZhi(yearIndex) + "年";
    }

    public String getGanZhiMonth() {
        return ganZhi(monthIndex) + "月";
    }

    public String getGanZhiDay() {
        return ganZhi(dayIndex) + "日";
    }

    /**
     * 0 为日, 1-6 为一至六
     */
    public String getHanZi(int dayOfWeek) {
        return String.valueOf(WEEK.charAt(dayOfWeek));
    }

    /**
     * 23 点起为子时
     */
    public String getHouGZ(int hour) {
        // Hour 23 gives 24 / 2 % 12 = 0, the same index as hour 0; hours 1 and 2 both give 1.
        return CalendarConstant.Zhi[(hour + 1) / 2 % 12] + "时";
    }
}
