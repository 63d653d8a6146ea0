/*
 * Checks almanac labels end to end. It moves MainActivity's month calendar, the second tab's date
 * dialog and the third tab's share card to a date, then compares TextView texts against fixed data
 * for 2026-12-17 and other days. It also checks the lower tables directly: CalendarConstant term
 * days, MyDateUtils stem-branch pillars and ChinaDate lunar conversion. Finally it walks every day
 * from 1900 to 2101 through NewCalendar. Labels that depend on the clock are checked against the
 * two-hour period read both before and after the activity is built, because the clock can cross a
 * period boundary in between.
 */
package com.fentavo.basemodule.utils.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fentavo.basemodule.network.Backend;
import com.fentavo.basemodule.ui.view.pickerview.utils.ChinaDate;
import com.fentavo.calendar.DatePickerTest;
import com.fentavo.calendar.MainActivity;
import com.fentavo.homemodel.R;
import com.necer.calendar.Miui10Calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlmanacTest {
    // 2026-12-17 乙丑日的十二时辰
    private static final String[] HOURS = {"丙子凶", "丁丑凶", "戊寅吉", "己卯吉", "庚辰凶", "辛巳吉", "壬午凶", "癸未凶", "甲申吉", " 乙酉凶", "丙戌吉", "丁亥吉"};
    /**
     * HOUR_IDS runs in the same order as HOURS, from the 子 cell to the 亥 cell, so index i in one
     * matches index i in the other.
     */
    private static final int[] HOUR_IDS = {R.id.tv_ziShi, R.id.tv_chouShi, R.id.tv_yinShi, R.id.tv_maoShi, R.id.tv_chenShi, R.id.tv_siShi,
            R.id.tv_wuShi, R.id.tv_weiShi, R.id.tv_shenShi, R.id.tv_youShi, R.id.tv_xuShi, R.id.tv_haiShi};

    @Before
    public void enableClicks() throws Exception {
        Backend.enableClicks();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the texts in the same order as the ids, so the result can be compared element by
     * element with arrays such as DEC_17.
     */
    private static String[] labels(Activity a, int... ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) out[i] = text(a, ids[i]);
        return out;
    }

    /**
     * DAY_IDS and DEC_17 line up index by index: title, lunar date, year, month and day pillars,
     * week number, weekday, then the yi and ji lists.
     */
    private static final int[] DAY_IDS = {R.id.tv_title, R.id.tv_time, R.id.tv_year, R.id.tv_month, R.id.tv_day, R.id.tv_week, R.id.tv_dayOfWeek, R.id.tv_yi, R.id.tv_ji};
    private static final String[] DEC_17 = {"2026.12.17", "冬月初九", "丙午年", "庚子月", "乙丑日", "第51周", "星期四",
            "嫁娶 纳采 订盟 造车器 祭祀 祈福 造庙 安香 出火 出行 归宁 入学 入宅 交易 立券 求医 治病 修造 动土 竖柱 上梁 盖屋 起基 安门", "斋醮 伐木 作梁 安葬 行丧"};

    private static int hourNow() {
        // Maps the clock hour to a two-hour period index, with 0 for 子. For example, 23 gives 24 /
        // 2 % 12 = 0, 0 gives 0, 1 gives 1, and 22 gives 23 / 2 = 11.
        return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;
    }

    private static String hourText(int i) {
        // Drops the trailing 吉 or 凶 mark and appends 时; for example, "丙子凶" becomes "丙子时".
        return HOURS[i].substring(0, HOURS[i].length() - 1) + "时";
    }

    /** 视图建成时的时辰: 建成前取的 before, 或跨了整点后的此刻 */
    private static int hourIndex(int before, String shown) {
        // If the shown label matches the period read before setup, that period is used; otherwise
        // the clock has moved on and the current period is taken.
        return shown.equals(hourText(before)) ? before : hourNow();
    }

    @Test
    public void homeShowsTheDayThatTheMonthCalendarPicks() {
        int before = hourNow();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Miui10Calendar month = main.findViewById(R.id.monthCalendar);
        // jumpDate moves the month calendar, and idling the main looper lets posted label updates
        // run before the labels are read.
        month.jumpDate("2026-12-17");
        ShadowLooper.idleMainLooper();
        assertArrayEquals(DEC_17, labels(main, DAY_IDS));
        // tv_hour shows the current two-hour period of the picked day, so the expected text comes
        // from HOURS, the hours of 2026-12-17.
        assertEquals(hourText(hourIndex(before, text(main, R.id.tv_hour))), text(main, R.id.tv_hour));
        // 无定位权限：城市与温度换成定位提示
        assertEquals(List.of(View.GONE, View.GONE, View.VISIBLE), List.of(main.findViewById(R.id.tv_city).getVisibility(),
                main.findViewById(R.id.tv_temperature).getVisibility(), main.findViewById(R.id.tv_cityHint).getVisibility()));

        // 最后一天可达日
        month.jumpDate("2099-12-30");
        // Only the first seven day labels are compared here, and this happens without idling the
        // looper after jumpDate.
        assertArrayEquals(new String[]{"2099.12.30", "冬月十九", "己未年", "丙子月", "辛丑日", "第53周", "星期三"},
                labels(main, R.id.tv_title, R.id.tv_time, R.id.tv_year, R.id.tv_month, R.id.tv_day, R.id.tv_week, R.id.tv_dayOfWeek));
        // 元旦所在的那一周是第1周
        month.jumpDate("2027-01-01");
        assertEquals("第1周", text(main, R.id.tv_week));
        month.jumpDate("1903-01-01");
        // Only the date, lunar date and the three pillars are compared for this early date.
        assertArrayEquals(new String[]{"1903.01.01", "腊月初三", "壬寅年", "壬子月", "己丑日"}, labels(main, R.id.tv_title, R.id.tv_time, R.id.tv_year, R.id.tv_month, R.id.tv_day));
    }

    /** 分享卡片与首页同为今天 */
    @Test
    public void shareCardShowsTodayAsHomeDoes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last entry is tv_hour, which the share card must also show.
        String[] home = labels(main, R.id.tv_title, R.id.tv_time, R.id.tv_year, R.id.tv_month, R.id.tv_day, R.id.tv_week, R.id.tv_dayOfWeek, R.id.tv_yi, R.id.tv_ji, R.id.tv_hour);
        // The card's lunar-date label carries a 农历 prefix that the home label lacks, so the prefix
        // is added before comparing.
        home[1] = "农历" + home[1];
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // The share entry belongs to the mine module's layout, so its id comes from that module's
        // R class.
        main.findViewById(com.fentavo.minemodule.R.id.ll_mine_share).performClick();
        ShadowLooper.idleMainLooper();
        Dialog card = ShadowDialog.getLatestDialog();
        String[] shown = new String[home.length];
        // These ids line up with home index by index; tv_solarDate and tv_lunarDate stand where
        // home has tv_title and tv_time.
        int[] ids = {R.id.tv_solarDate, R.id.tv_lunarDate, R.id.tv_year, R.id.tv_month, R.id.tv_day, R.id.tv_week, R.id.tv_dayOfWeek, R.id.tv_yi, R.id.tv_ji, R.id.tv_hour};
        for (int i = 0; i < ids.length; i++) shown[i] = ((TextView) card.findViewById(ids[i])).getText().toString();
        assertArrayEquals(home, shown);
    }

    @Test
    public void huangLiShowsAllLabelsOfThePickedDay() {
        int before = hourNow();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Goes through the tv_time dialog in solar mode; see pick.
        pick(main, 2026, 12, 17);
        assertArrayEquals(DEC_17, labels(main, DAY_IDS));
        // Seven labels that only the almanac page shows for the picked day.
        assertArrayEquals(new String[]{"冲羊煞东", "海中金", "乙不栽植千株不长丑不冠带主不还乡", "天恩 四相 阴德 守日 吉期 六合 普护 宝光", "天德", "碓磨厕外东南", "三丧 鬼哭"},
                labels(main, R.id.tv_chongSha, R.id.tv_wuXing, R.id.tv_pZBJ, R.id.tv_jSYQ, R.id.tv_zhiShen, R.id.tv_taiShen, R.id.tv_xSYJ));
        // All twelve hour cells show the stem-branch together with its mark, in HOUR_IDS order.
        assertArrayEquals(HOURS, labels(main, HOUR_IDS));
        int h = hourIndex(before, text(main, R.id.tv_hour));
        assertEquals(hourText(h), text(main, R.id.tv_hour));
        for (int i = 0; i < 12; i++) {
            // Only the cell of period h has colour 0xFFC44A47; every other cell must be
            // 0xFF555555.
            assertEquals(i == h ? 0xFFC44A47 : 0xFF555555, ((TextView) main.findViewById(HOUR_IDS[i])).getCurrentTextColor());
        }

        // 远离今天的一天也查得到三张表
        pick(main, 2024, 7, 15);
        assertArrayEquals(new String[]{"2024.07.15", "六月初十", "甲辰年", "辛未月", "庚辰日", "祭祀 作灶 纳财 栽种 纳畜 进人口",
                "月空 天恩 时德 天马 普护", "天罡 五虚 白虎", "碓磨栖外正西", "白腊金"},
                labels(main, R.id.tv_title, R.id.tv_time, R.id.tv_year, R.id.tv_month, R.id.tv_day, R.id.tv_yi, R.id.tv_jSYQ, R.id.tv_xSYJ, R.id.tv_taiShen, R.id.tv_wuXing));

        // 戊日子时起壬子；2024 年元旦是周一
        pick(main, 2024, 7, 13);
        // July 13 is day 195 of 2024; with January 1 in week 1, it falls in week (195 - 1) / 7 + 1
        // = 28.
        assertArrayEquals(new String[]{"戊寅日", "第28周", "壬子吉", "癸丑吉", "甲寅凶"}, labels(main, R.id.tv_day, R.id.tv_week, R.id.tv_ziShi, R.id.tv_chouShi, R.id.tv_yinShi));
    }

    /** 黄历页点 tv_time，在公历滚轮上选定日期 */
    private static void pick(Activity main, int year, int month, int day) {
        main.findViewById(R.id.tv_time).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Switches to solar mode first, so the three wheel values are the Gregorian year, month
        // and day.
        picker.findViewById(R.id.tv_gongLi).performClick();
        DatePickerTest.spin(picker, year, month, day);
        picker.findViewById(R.id.tv_finish).performClick();
        // Idling after finish lets the picked date reach the almanac labels before the caller
        // reads them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void termsGanZhiAndLunarFacts() {
        for (int y = 2010; y <= 2030; y++) {
            int[] old = CalendarConstant.mTermDayMap.get(String.valueOf(y));
            // TermTable packs 24 entries per year, starting from 1900, at index (y - 1900) * 24 +
            // i; each entry must be one more than the day in mTermDayMap. For example, 2026 starts
            // at offset 126 * 24 = 3024.
            for (int i = 0; i < 24; i++) assertEquals(old[i] + 1, (int) CalendarConstant.TermTable[(y - 1900) * 24 + i]);
        }
        MyDateUtils m = MyDateUtils.getInstance();
        // On February 3 the year and month pillars still belong to the old year; from February 4
        // both switch.
        m.initGanZhi(2026, 2, 3);
        assertEquals("乙巳年己丑月", m.getGanZhiYear() + m.getGanZhiMonth());
        m.initGanZhi(2026, 2, 4);// 立春
        assertEquals("丙午年庚寅月", m.getGanZhiYear() + m.getGanZhiMonth());
        // Hours 23 and 0 both map to 子, which agrees with hourNow.
        assertEquals("子时子时丑时亥时", m.getHouGZ(23) + m.getHouGZ(0) + m.getHouGZ(1) + m.getHouGZ(22));

        // Here the month is 1-based: the non-leap lunar 6/1 of 2025 returns June 25.
        assertArrayEquals(new int[]{2025, 6, 25}, ChinaDate.lunarToSolar(2025, 6, 1, false));
        // getCurrentLunarDate takes a zero-based month: (2025, 6, 25) is July 25, the leap-month
        // day that DatePickerTest also checks.
        assertEquals("闰六月初一", new ChinaDate().getCurrentLunarDate(2025, 6, 25));
        assertEquals("腊月三十 正月廿一", new ChinaDate().getCurrentLunarDate(2023, 0, 21) + " " + new ChinaDate().getCurrentLunarDate(2023, 1, 11));
    }

    /** 1900-01-01 至 2101-12-31 每天（北京时间，含 1986-1991 的夏令时）: 干支日与 NewCalendar 一致, 二十八宿 1901-2100 逐日轮转, 农历往返不变, 无异常 */
    @Test
    public void everyDayOfTheTablesWorks() {
        TimeZone zone = TimeZone.getDefault();
        // Every day is computed in Beijing time; the finally block puts the previous default zone
        // back for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            everyDay();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void everyDay() {
        JSONObject none = new JSONObject();
        // The three constructor arguments are empty JSON objects.
        NewCalendar calendar = new NewCalendar(none, none, none);
        MyDateUtils m = MyDateUtils.getInstance();
        List<String> stars = new ArrayList<>();
        // The loop includes 2101-12-31, because it only stops once the year reaches 2102.
        for (LocalDate d = new LocalDate(1900, 1, 1); d.getYear() < 2102; d = d.plusDays(1)) {
            CalendarHlObj day = calendar.querySAByDay(d);
            if (d.getYear() > 1900 && d.getYear() < 2101) {// 其公式按每四年一闰
                String star = day.getStars28();
                int n = stars.size();
                // The star of each day must equal the one 28 days earlier and differ from the day
                // before; the date string serves as the failure message.
                if (n >= 28) assertEquals(d.toString(), stars.get(n - 28), star);
                if (n >= 1) assertNotEquals(d.toString(), stars.get(n - 1), star);
                stars.add(star);
            }
            m.initGanZhi(d.getYear(), d.getMonthOfYear(), d.getDayOfMonth());
            String pz = day.getPzbj();
            // The day pillar is rebuilt from the pzbj text: its first character, plus the first
            // character of its second space-separated word, plus 日.
            assertEquals(d.toString(), pz.substring(0, 1) + pz.split(" ")[1].charAt(0) + "日", m.getGanZhiDay());
            int[] l = ChinaDate.solarToLunar(d.getYear(), d.getMonthOfYear(), d.getDayOfMonth());
            // l[3] == 1 marks a leap month; converting back must give the same solar date.
            assertArrayEquals(new int[]{d.getYear(), d.getMonthOfYear(), d.getDayOfMonth()}, ChinaDate.lunarToSolar(l[0], l[1], l[2], l[3] == 1));
        }
    }
}
