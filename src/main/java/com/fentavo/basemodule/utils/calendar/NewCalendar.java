/*
 * Builds a daily almanac record for one date by turning day counts into sexagenary day and month
 * indices, then looking those indices up in three injected JSON tables and several fixed name
 * arrays. The day index comes from the distance to BASE_STEMS_DATE, and the month index comes from
 * the position of the date among the solar terms listed in CalendarConstant.TermTable.
 * querySAByDay is the single public entry point and fills a CalendarHlObj field by field. Every
 * helper is a pure function of the date and the tables, so only the three JSON objects passed to
 * the constructor are shared state.
 */
package com.fentavo.basemodule.utils.calendar;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.HashMap;

import org.joda.time.LocalDate;

public class NewCalendar {
    /**
     * Reference date for day and month stem-branch arithmetic. Day counts measured from it are
     * shifted by 9 (mod 10) and by 3 (mod 12) to get the stem and branch.
     */
    LocalDate BASE_STEMS_DATE = new LocalDate(1899, 2, 4);
    /**
     * Ten sayings indexed by day stem (dayStems % 10); the next array holds twelve indexed by day
     * branch (dayStems % 12).
     */
    String[] mPzStemArray = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃",
            "丁不剃头头必生疮", "戊不受田田主不祥", "己不破券二比并亡",
            "庚不经络织机虚张", "辛不合酱主人不尝", "壬不汲水更难提防",
            "癸不词讼理弱敌强"};
    String[] mPzBranchArray = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝",
            "卯不穿井水泉不香", "辰不哭泣必主重丧", "巳不远行财物伏藏",
            "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房",
            "酉不宴客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    /**
     * Compass codes are positions in CompassNames, so North 0, East 2, South 4 and West 6 name the
     * four cardinal entries; -1 means no direction.
     */
    int CompassUnknown = -1;
    int CompassNorth = 0;
    int CompassEast = 2;
    int CompassSouth = 4;
    int CompassWest = 6;
    String[] CompassNames = new String[]{"正北", "东北", "正东", "东南", "正南", "西南", "正西", "西北"};
    String[] ANIMAL = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * jxData is keyed "monthIndex-dayStemBranch", yjData is keyed "branchNumber-sexagenaryNumber",
     * and fetusData is keyed "monthCode-dayStemBranch".
     */
    JSONObject jxData;
    JSONObject yjData;
    JSONObject fetusData; //胎神

    public NewCalendar(JSONObject jxData, JSONObject yjData, JSONObject fetusData) {
        this.jxData = jxData;
        this.yjData = yjData;
        this.fetusData = fetusData;
    }

    /**
     * Dates on or before BASE_STEMS_DATE give a day index of -1, so callers need dates after it
     * for the stem and branch indices to be in range.
     */
    public CalendarHlObj querySAByDay(LocalDate localDate) {
        CalendarHlObj calendarHlObj = new CalendarHlObj();
        int dayStems = getStemsBranchDay(localDate);
        int monthStems = getStemsBranchMonth(localDate.getYear(), localDate.getDayOfYear());
        //日干支
        String dayStemString = getStemsBranchDayAsString(localDate);
        String[] queryString = getYJSqlFields(localDate);
        // A missing key leaves yi and ji unset rather than empty.
        if (yjData.getJSONObject(queryString[1] + "-" + queryString[0]) != null) {
            String yi = yjData.getJSONObject(queryString[1] + "-" + queryString[0]).getString("y");
            String ji = yjData.getJSONObject(queryString[1] + "-" + queryString[0]).getString("j");
            calendarHlObj.setYi(yi);
            calendarHlObj.setJi(ji);
        }
        int tganIndex = dayStems % 10;
        int zhiIndex = dayStems % 12;
        String pzbj = mPzStemArray[tganIndex] + " " + mPzBranchArray[zhiIndex];
        calendarHlObj.setPzbj(pzbj);
        // Maps the month branch to a month number that starts at the third branch: index 14 has
        // branch remainder 2, so (14+10)%12+1 = 1. Remainder 0 gives 11, which matches
        // codeForMonthDizhi.
        int monthIndex = (monthStems + 10) % 12 + 1;
        if (jxData.getJSONObject(monthIndex + "-" + dayStemString) != null) {
            String jsyq = jxData.getJSONObject(monthIndex + "-" + dayStemString).getString("JSYQ");
            String xsyj = jxData.getJSONObject(monthIndex + "-" + dayStemString).getString("XSYJ");
            calendarHlObj.setJsyq(jsyq);
            calendarHlObj.setXsyj(xsyj);
        }


        if (CalendarConstant.mWxMap.get(dayStemString) != null) {
            calendarHlObj.setWx(CalendarConstant.mWxMap.get(dayStemString));
        }

        // -2 selects the day branch, not an hour branch, in branchIndexOfSolar.
        calendarHlObj.setCs(cxInfoOfDateTime(localDate, -2));
        calendarHlObj.setZhishen(zhiShenOfMonth(monthStems % 12, zhiIndex));
        calendarHlObj.setJianchu(jianChuOfDate(localDate));
        calendarHlObj.setStars28(stars28OfDate(localDate));
        calendarHlObj.setTaishen(taiShenOfMonthDiZhi(getStemsBranchMonthAsString(localDate.getYear(), localDate.getDayOfYear()), getStemsBranchDayAsString(localDate)));
        return calendarHlObj;
    }

    private String taiShenOfMonthDiZhi(String month, String day) {
        // Converts the month branch name to its month number and joins it with the day stem-branch
        // name to form the fetusData key.
        return taiShenWithCode(codeForMonthDizhi(month).intValue(), day);
    }

    private String taiShenWithCode(Integer code, String day) {
        String query = code + "-" + day;
        String result = fetusData.getString(query);
        if (result == null) {
            return "暂无";
        } else {
            return result;
        }
    }

    private Integer codeForMonthDizhi(String month) {
        // Rebuilt on every call. Months are numbered from 寅 = 1 to 丑 = 12, and any other string
        // returns null.
        HashMap<String, Integer> codes = new HashMap<String, Integer>() {
            {
                put("子", 11);
                put("丑", 12);
                put("寅", 1);
                put("卯", 2);
                put("辰", 3);
                put("巳", 4);
                put("午", 5);
                put("未", 6);
                put("申", 7);
                put("酉", 8);
                put("戌", 9);
                put("亥", 10);
            }
        };
        return codes.get(month);
    }

    private String getStemsBranchMonthAsString(int year, int dayOfYear) {
        return formatBranchMonthString(getStemsBranchMonth(year, dayOfYear));
    }

    private String formatBranchMonthString(int monthBranch) {
        if (monthBranch < 0) return "";
        // The sexagenary month index mod 12 is its branch; for example, 14 gives Zhi[2].
        return CalendarConstant.Zhi[monthBranch % 12];
    }


    /**
     * 二十八宿
     */
    private String stars28OfDate(LocalDate localDate) {
        // Day count since the start of year 1 with 365-day years. The leap correction and the
        // constant 23 then align the count with the 28-entry cycle. Example: 1 January 2000 gives
        // 729636 + 486 + 23 = 730145, 730145 % 28 = 17, so the result is 胃土雉宿星.
        int days = (localDate.getYear() - 1) * 365 + localDate.getDayOfYear();
        int offset = 23;
        // Leap days of the years before; getDayOfYear already counts this year's 29 February.
        int leapDays = (localDate.getYear() - 1) / 4 - 13;
        days += leapDays;
        int sum = (days + offset);
        int index = sum % 28;
        String[] stars = {"轸水蚓宿星", "角木蛟宿星", "亢金龙宿星", "氐土貉宿星", "房日兔宿星", "心月狐宿星", "尾火虎宿星", "箕水豹宿星", "斗木獬宿星", "牛金牛宿星", "女土蝠宿星", "虚日鼠宿星", "危月燕宿星", "室火猪宿星", "璧水貐宿星", "奎木狼宿星", "娄金狗宿星", "胃土雉宿星", "昴日鸡宿星", "毕月乌宿星", "觜火猴宿星", "参水猿宿星", "井木犴宿星", "鬼金羊宿星", "柳土獐宿星", "星日马宿星", "张月鹿宿星", "翼火蛇宿星"};
        return stars[index];
    }

    private boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 建除十二值日
     */
    private String jianChuOfDate(LocalDate localDate) {
        LocalDate baseDate = new LocalDate(1901, 1, 1);

        // Returns {absolute term number, 1 if today is exactly a term day}.
        int times[] = twentyFourTermdaysOf(localDate);
        int result = -1;

        if (times.length == 2) {
            int termNumber = times[0];//处于几号节气
            int inMiddle = times[times.length - 1];
            // count becomes termNumber/2 rounded up, plus 1 when the number is even and the date
            // falls on the term day. For example, 5 gives 3, 4 on the term day gives 3, and 4
            // otherwise gives 2.
            int odd = termNumber % 2;
            int count = termNumber / 2;
            if (odd != 0) {
                count++;
            }
            if (inMiddle != 0 && odd == 0) {
                count += 1;
            }
            int offset = 5;
            long diff = Math.abs((localDate.toDate().getTime() - baseDate.toDate().getTime()) / (24l * 60l * 60l * 1000l) * 24l * 60l * 60l);//秒数
            // Example: 100 days and count 3 give (100+5-3)%12 = 6. The step below turns that into
            // 4, which is 定日.
            result = (int) ((Math.ceil(diff / 86400l + offset - count)) % 12);
        }

        // Shifts the index back by two, modulo 12, so 0 and 1 wrap to 10 and 11.
        if (result >= 2) {
            result -= 2;
        } else {
            result += 10;
        }

        String[] checks = {"建日", "除日", "满日", "平日", "定日", "执日", "破日", "危日", "成日", "收日", "开日", "闭日"};
        return checks[result];
    }

    //值神
    private String zhiShenOfMonth(int monthBranch, int dayBranch) {
        int diff = 0;
        // Months six branches apart share a starting offset. The day's position is (dayBranch -
        // offset) mod 12; for example, month 0 and day 3 give 3-8+12 = 7, which is 玉堂. A month
        // branch outside 0..11 keeps offset 0.
        if (monthBranch == 0 || monthBranch == 6) {
            diff = 8;
        } else if (monthBranch == 1 || monthBranch == 7) {
            diff = 10;
        } else if (monthBranch == 2 || monthBranch == 8) {
            diff = 0;
        } else if (monthBranch == 3 || monthBranch == 9) {
            diff = 2;
        } else if (monthBranch == 4 || monthBranch == 10) {
            diff = 4;
        } else if (monthBranch == 5 || monthBranch == 11) {
            diff = 6;
        }

        diff = dayBranch - diff;
        if (diff < 0) {
            diff += 12;
        }

        String[] auxiliaryOfDay = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
        return auxiliaryOfDay[diff];
    }

    /**
     * 求冲、煞
     */
    private String cxInfoOfDateTime(LocalDate date, int time) {
        int branchIDX = branchIndexOfSolar(date, time);//地支
        // The clash animal is the branch six places away, and the direction cycles South, East,
        // North, West as branch % 4 goes 0..3. For example, branch 0 gives 冲马煞南.
        int aux = chongIndexOfDateTime(branchIDX);
        int shaIndex = shaDirectionOfDateTime(branchIDX);
        try {
            // Removes the 正 prefix so 正南 reads 南. An out-of-range index from a -1 code falls into
            // the catch and yields an empty string.
            String direction = CompassNames[shaIndex].replace("正", "");
            return "冲" + ANIMAL[aux] + "煞" + direction;
        } catch (Exception e) {
            return "";
        }
    }

    private int shaDirectionOfDateTime(int branchIDX) {
        int direction = CompassUnknown;
        switch (branchIDX) {
            case 0://子
            {
                direction = CompassSouth;
            }
            break;

            case 1://丑
            {
                direction = CompassEast;
            }
            break;

            case 2://寅
            {
                direction = CompassNorth;
            }
            break;

            case 3://卯
            {
                direction = CompassWest;
            }
            break;

            case 4://辰
            {
                direction = CompassSouth;
            }
            break;

            case 5://巳
            {
                direction = CompassEast;
            }
            break;

            case 6://午
            {
                direction = CompassNorth;
            }
            break;

            case 7://未
            {
                direction = CompassWest;
            }
            break;

            case 8://申
            {
                direction = CompassSouth;
            }
            break;

            case 9://酉
            {
                direction = CompassEast;
            }
            break;

            case 10://戌
            {
                direction = CompassNorth;
            }
            break;

            case 11://亥
            {
                direction = CompassWest;
            }
            break;

            default:
                break;
        }
        return direction;
    }

    /**
     * timeOffset = -2 时取日地支，否则取对应时辰的地支
     **/
    private int branchIndexOfSolar(LocalDate date, int timeOffset) {
        int branch = -1;
        if (timeOffset == -2) {
            branch = getBranchDay(date);
        } else {
            branch = getStemBranchHour(date, timeOffset) % 12;
        }

        return branch;
    }

    private int getStemBranchHour(LocalDate date, int index) {
        int tian = getTianOfDate(date);
        // Same stem/branch-to-sexagenary formula as getStemsBranchDay, with hour branch = index
        // and hour stem = (2*tian + index) % 10. For example, tian 0 and index 1 give (60-5+6)%60
        // = 1.
        return (60 - index * 5 + ((tian * 2 + index) % 10) * 6) % 60;
    }

    private int getTianOfDate(LocalDate date) {
        // Day stem from the same +9 offset, folded into 0..4 because stems five apart give the
        // same hour-stem sequence.
        int dayGan = (int) ((differentDaysByMillisecond(BASE_STEMS_DATE.toDate(), date.toDate()) + 9) % 10);

        int tian = dayGan;
        if (dayGan > 4) {
            tian -= 5;
        }

        return tian;
    }

    private int getBranchDay(LocalDate date) {
        long days = differentDaysByMillisecond(BASE_STEMS_DATE.toDate(), date.toDate());
        // Dates on or before the base date report branch 0.
        if (days > 0) {
            return (int) ((days + 3) % 12);
        }
        return 0;
    }

    /**
     * 宜忌查询字段
     */
    private String[] getYJSqlFields(LocalDate localDate) {
        // Stays {"-1","-1"} unless the term lookup returns two values.
        String[] queryString = new String[]{"-1", "-1"};
        int[] termday = twentyFourTermdaysOf(localDate);
        if (termday.length == 2) {
            int count = termday[0];
            int mid = termday[1];
            int odd = count % 2;
            count = count / 2;
            if (odd != 0) {
                count++;
            }

            if (mid > 0 && odd == 0) {
                count += 1;
            }

            long diff = differentDaysByMillisecond(new LocalDate(1901, 1, 1).toDate(), localDate.toDate());
            // Sexagenary position counted from 1901-01-01 with a fixed offset of 15.
            queryString[0] = (diff + 15) % 60 + "";//干支
            // Branch-like number, using the same term-based count correction as jianChuOfDate.
            queryString[1] = (int) Math.floor(Math.abs((diff + 5 - count) % 12)) + "";//地支
        }
        return queryString;
    }


    /**
     * 24节气
     */
    private int[] twentyFourTermdaysOf(LocalDate localDate) {
        try {
            // The row for the year is yearIndex*24 in TermTable, so years outside the table throw
            // and the method returns null.
            int yearIndex = localDate.getYear() - 1900;
            int dayIndex = localDate.getDayOfYear();
            int count = 0;
            int mid = 0;
            for (int idx = 0; idx < 24; ++idx) {
                int day = CalendarConstant.TermTable[yearIndex * 24 + idx];// 节气对应的天
                // count is the first term on or after today, with mid marking an exact hit. If
                // today is past every term, count stays 0.
                if (day > dayIndex) {
                    count = idx;
                    mid = 0;
                    break;
                } else if (day == dayIndex) {
                    count = idx;
                    mid = 1;
                    break;
                }
            }

            // Absolute term number, offset back by one year's 24 terms.
            return new int[]{yearIndex * 24 - 24 + count, mid};
        } catch (Exception e) {
            return null;
        }

    }

    private String getStemsBranchDayAsString(LocalDate date) {
        return formatStemsBranchString(getStemsBranchDay(date));
    }

    /**
     * 计算日干支
     */
    private String formatStemsBranchString(int stemsBranch) {
        if (stemsBranch < 0) return "";
        return CalendarConstant.Gan[stemsBranch % 10] + CalendarConstant.Zhi[stemsBranch % 12];
    }

    /**
     * 计算月干支
     */
    private int getStemsBranchMonth(int year, int dayOfYear) {
        int monthBranch = findPreTerm(year, dayOfYear);
        // Months since the base year, advancing one month every two terms. For example, 1900 with
        // term index 2 gives 12 + 2 - 2 = 12, so tian = 14.
        int months = ((year - BASE_STEMS_DATE.getYear()) * 12 + (monthBranch + 2) / 2 - 2);
        int tian = months + 2;
        int monthGan = tian % 10;
        int monthZhi = tian % 12;
        // With gan and branch of equal parity, (6*gan - 5*zhi) mod 60 is the sexagenary index n
        // with n%10 = gan and n%12 = zhi. For example, gan 4 and zhi 2 give (24-10+60)%60 = 14.
        return (monthGan * 6 - monthZhi * 5 + 60) % 60;
    }

    /**
     * 依照表单查节气
     */
    private int findPreTerm(int year, int dayOfYear) {
        year = year - 1900;
        // Only rows after 1900 that exist in the table are accepted; anything else gives -1.
        if (!(year > 0 && year < CalendarConstant.TermTable.length / 24)) return -1;
        return findPreTermInYear(CalendarConstant.TermTable, dayOfYear, year * 24, 24);
    }

    /**
     * Returns the index of the last term day on or before num: an exact match gives its own
     * position, a gap gives the position before the first later day (-1 if num precedes them all),
     * and a date past every entry gives 23.
     */
    private int findPreTermInYear(Integer[] array, int num, int index, int count) {
        int[] subArray = new int[24];
        for (int i = index; i <= index + 23; i++) {
            subArray[i - index] = array[i];
        }
        int startIndex = -1;
        int pos = 0;
        for (; pos < subArray.length; pos++) {
            if (num == subArray[pos]) {
                startIndex = pos;
                break;
            } else if (num < subArray[pos]) {
                startIndex = pos - 1;
                break;
            }
        }

        if (subArray.length == pos && startIndex == -1) {
            startIndex = pos - 1;
        }

        return startIndex;
    }


    private int getStemsBranchDay(LocalDate date) {
        // Positive when the date is after the base date.
        long days = differentDaysByMillisecond(BASE_STEMS_DATE.toDate(), date.toDate());
        if (days > 0) {
            // Example: 1 day after the base date gives gan 0 and zhi 4, so (0-20+60)%60 = 40, and
            // 40%10 = 0 and 40%12 = 4.
            int dayGan = (int) ((days + 9) % 10);
            int dayZhi = (int) ((days + 3) % 12);
            return ((dayGan * 6 - dayZhi * 5 + 60) % 60);
        }
        return -1;
    }


    private long differentDaysByMillisecond(Date date1, Date date2) {
        long difMillSeconds = date2.getTime() - date1.getTime();
        // Rounded, so a daylight-saving or old local-time offset between the two midnights does not drop a day.
        return Math.round(difMillSeconds / (1000 * 60 * 60 * 24.0));
    }


    /**
     * Each branch maps to the branch six places later, mod 12; any other input returns -1.
     */
    private int chongIndexOfDateTime(int branchIDX) {
        int aux = -1;
        switch (branchIDX) {
            case 0://子
            {
                aux = 6;
            }
            break;

            case 1://丑
            {
                aux = 7;
            }
            break;

            case 2://寅
            {
                aux = 8;
            }
            break;

            case 3://卯
            {
                aux = 9;
            }
            break;

            case 4://辰
            {
                aux = 10;
            }
            break;

            case 5://巳
            {
                aux = 11;
            }
            break;

            case 6://午
            {
                aux = 0;
            }
            break;

            case 7://未
            {
                aux = 1;
            }
            break;

            case 8://申
            {
                aux = 2;
            }
            break;

            case 9://酉
            {
                aux = 3;
            }
            break;

            case 10://戌
            {
                aux = 4;
            }
            break;

            case 11://亥
            {
                aux = 5;
            }
            break;

            default:
                break;
        }
        return aux;
    }
}
