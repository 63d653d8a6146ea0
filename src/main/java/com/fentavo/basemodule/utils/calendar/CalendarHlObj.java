/*
 * Holds a day's almanac entries as twelve independent string fields with plain getters and
 * setters, and maps a day's two-character stem-branch label to a twelve-entry list of hour
 * ratings. The fields are read only by their accessors and by toString. None of them feed
 * getShiChenYJ, which works solely from its argument. No field is checked or derived, so any
 * value, including null, is stored and printed exactly as given.
 */
package com.fentavo.basemodule.utils.calendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mutable and without synchronization: every field starts null and changes only through its
 * setter, so an instance shared between threads needs outside locking.
 */
public class CalendarHlObj {

    /**
     * All twelve fields are free text with no format enforced here. The class never splits or
     * parses them, so any separators or wording inside a value are whatever the caller stored.
     */
    private String yi;  //适宜
    private String ji;  //不宜
    private String pzbj; //彭祖百忌
    private String wx;  //五行
    private String cs;  //冲煞
    private String zhishen;  //值神
    private String jianchu;  //建除十二神
    private String stars28; //28星宿
    private String taishen; //胎神
    private String jsyq;  //吉神宜趋
    private String xsyj; //凶神宜忌
    /**
     * Like the other fields, this is stored but never consulted by getShiChenYJ; hour ratings
     * there come only from the string passed in.
     */
    private String gzhour;  //时辰干支

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getPzbj() {
        return pzbj;
    }

    public void setPzbj(String pzbj) {
        this.pzbj = pzbj;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getZhishen() {
        return zhishen;
    }

    public void setZhishen(String zhishen) {
        this.zhishen = zhishen;
    }

    public String getJianchu() {
        return jianchu;
    }

    public void setJianchu(String jianchu) {
        this.jianchu = jianchu;
    }

    public String getStars28() {
        return stars28;
    }

    public void setStars28(String stars28) {
        this.stars28 = stars28;
    }

    public String getTaishen() {
        return taishen;
    }

    public void setTaishen(String taishen) {
        this.taishen = taishen;
    }

    public String getJsyq() {
        return jsyq;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public String getXsyj() {
        return xsyj;
    }

    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }

    public void setGzhour(String gzhour) {
        this.gzhour = gzhour;
    }

    public String getGzhour() {
        return gzhour;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, each wrapped in single quotes. String
        // concatenation renders a null field as the text null inside the quotes, so the output
        // cannot tell a null field from one that holds that text.
        return "CalendarHlObj{" +
                "yi='" + yi + '\'' +
                ", ji='" + ji + '\'' +
                ", pzbj='" + pzbj + '\'' +
                ", wx='" + wx + '\'' +
                ", cs='" + cs + '\'' +
                ", zhishen='" + zhishen + '\'' +
                ", jianchu='" + jianchu + '\'' +
                ", stars28='" + stars28 + '\'' +
                ", taishen='" + taishen + '\'' +
                ", jsyq='" + jsyq + '\'' +
                ", xsyj='" + xsyj + '\'' +
                ", gzhour='" + gzhour + '\'' +
                '}';
    }

    /**
     * Returns a fresh list of twelve rating strings for the first stem-branch pair found in the
     * argument, or an empty list when none is found. The parameter shadows the cs field, so the
     * stored field is ignored unless the caller passes getCs() explicitly. A null argument throws
     * NullPointerException at the first contains call. The raw List type gives callers unchecked
     * Object elements that they must cast to String.
     */
    public List getShiChenYJ(String cs) {

        //时辰吉凶
        List list = new ArrayList();


        // Matching is by substring, and the chain stops at the first hit. Branch order therefore
        // decides the result when the argument holds more than one pair: for "乙丑甲子" the 甲子 test
        // runs first and its table is returned, not the 乙丑 one. Extra text around the pair does
        // not prevent a match.
        if (cs.contains("甲子")) {
            // Each entry is a two-character hour label followed by 吉 or 凶. The labels' second
            // characters run 子, 丑, 寅 through 亥, so list index 0 is the 子 hour and index 11 the 亥
            // hour. The first characters depend on the day's first character: days starting with 甲
            // list 甲子 through 乙亥.
            String[] shichen = {"甲子吉", "乙丑吉", "丙寅凶", "丁卯吉", "戊辰凶", "己巳凶", "庚午吉", "辛未凶", "壬申吉", "癸酉吉", "甲戌凶", "乙亥凶"};
            // Only one branch runs, so the list is still empty here and clearing it changes
            // nothing. addAll copies the array's elements, which leaves the returned list
            // independent of the local array.
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("甲寅")) {
            String[] shichen = {"甲子吉", "乙丑吉", "丙寅凶", "丁卯凶", "戊辰吉", "己巳吉", "庚午凶", "辛未吉", "壬申凶", "癸酉凶", "甲戌吉", "乙亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("甲辰")) {
            String[] shichen = {"甲子凶", "乙丑凶", "丙寅吉", "丁卯凶", "戊辰吉", "己巳吉", "庚午凶", "辛未凶", "壬申吉", "癸酉吉", "甲戌凶", "乙亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("甲午")) {
            String[] shichen = {"甲子吉", "乙丑吉", "丙寅凶", "丁卯吉", "戊辰凶", "己巳凶", "庚午吉", "辛未凶", "壬申吉", "癸酉吉", "甲戌凶", "乙亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("甲申")) {
            String[] shichen = {"甲子吉", "乙丑吉", "丙寅凶", "丁卯凶", "戊辰吉", "己巳吉", "庚午凶", "辛未吉", "壬申凶", "癸酉凶", "甲戌吉", "乙亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("甲戌")) {
            String[] shichen = {"甲子凶", "乙丑凶", "丙寅吉", "丁卯凶", "戊辰吉", "己巳吉", "庚午凶", "辛未吉", "壬申吉", "癸酉吉", "甲戌凶", "乙亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("乙丑")) {
            String[] shichen = {"丙子凶", "丁丑凶", "戊寅吉", "己卯吉", "庚辰凶", "辛巳吉", "壬午凶", "癸未凶", "甲申吉", " 乙酉凶", "丙戌吉", "丁亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("乙卯")) {
            String[] shichen = {"丙子吉", "丁丑凶", "戊寅吉", "己卯吉", "庚辰凶", "辛巳凶", "壬午吉", "癸未吉", "甲申凶", "乙酉吉", "丙戌凶", "丁亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("乙巳")) {
            String[] shichen = {"丙子凶", "丁丑吉", "戊寅凶", "己卯凶", "庚辰吉", "辛巳凶", "壬午吉", "癸未凶", "甲申凶", "乙酉凶", "丙戌吉", "丁亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("乙未")) {
            String[] shichen = {"丙子凶", "丁丑凶", "戊寅吉", "己卯吉", "庚辰凶", " 辛巳吉", "壬午凶", "癸未凶", "甲申吉", "乙酉凶", "丙戌吉", "丁亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("乙酉")) {
            String[] shichen = {"丙子吉", "丁丑凶", "戊寅吉", "己卯吉", "庚辰凶", " 辛巳凶", "壬午吉", "癸未吉", "甲申凶", "乙酉吉", "丙戌凶", "丁亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("乙亥")) {
            String[] shichen = {"丙子凶", "丁丑吉", "戊寅凶", "己卯凶", "庚辰吉", " 辛巳凶", "壬午吉", "癸未凶", "甲申凶", "乙酉凶", "丙戌吉", "丁亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丙子")) {
            String[] shichen = {"戊子吉", "己丑吉", "庚寅凶", "辛卯吉", "壬辰凶", " 癸巳凶", "甲午吉", "乙未凶", "丙申吉", "丁酉吉", "戊戌凶", "己亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丙寅")) {
            String[] shichen = {"戊子吉", "己丑吉", "庚寅凶", "辛卯凶", "壬辰吉", " 癸巳吉", "甲午凶", "乙未吉", "丙申凶", "丁酉凶", "戊戌吉", "己亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丙辰")) {
            String[] shichen = {"戊子凶", "己丑凶", "庚寅吉", "辛卯凶", "壬辰吉", " 癸巳吉", "甲午凶", "乙未凶", "丙申吉", "丁酉吉", "戊戌凶", "己亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丙午")) {
            String[] shichen = {"戊子吉", "己丑吉", "庚寅凶", "辛卯吉", "壬辰凶", " 癸巳凶", "甲午吉", "乙未凶", "丙申吉", "丁酉凶", "戊戌凶", "己亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丙申")) {
            String[] shichen = {"戊子吉", "己丑吉", "庚寅凶", "辛卯凶", "壬辰吉", " 癸巳吉", "甲午凶", "乙未吉", "丙申凶", "丁酉凶", "戊戌吉", "己亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丙戌")) {
            String[] shichen = {"戊子凶", "己丑凶", "庚寅吉", "辛卯凶", "壬辰吉", " 癸巳吉", "甲午凶", "乙未凶", "丙申吉", "丁酉吉", "戊戌凶", "己亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丁丑")) {
            String[] shichen = {"庚子凶", "辛丑凶", "壬寅吉", "癸卯吉", "甲辰凶", " 乙巳吉", "丙午凶", " 丁未凶", "戊申吉", "己酉凶", "庚戌吉", "辛亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丁卯")) {
            String[] shichen = {"庚子吉", "辛丑凶", "壬寅吉", "癸卯吉", "甲辰凶", " 乙巳凶", "丙午吉", " 丁未吉", "戊申凶", "己酉吉", "庚戌凶", "辛亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丁巳")) {
            String[] shichen = {"庚子凶", "辛丑吉", "壬寅凶", "癸卯凶", "甲辰吉", " 乙巳凶", "丙午吉", " 丁未吉", "戊申凶", "己酉凶", "庚戌吉", "辛亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丁未")) {
            String[] shichen = {"庚子凶", "辛丑凶", "壬寅吉", "癸卯吉", "甲辰凶", " 乙巳吉", "丙午凶", " 丁未凶", "戊申吉", "己酉凶", "庚戌吉", "辛亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丁酉")) {
            String[] shichen = {"庚子吉", "辛丑凶", "壬寅吉", "癸卯吉", "甲辰凶", " 乙巳凶", "丙午吉", " 丁未吉", "戊申凶", "己酉吉", "庚戌凶", "辛亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("丁亥")) {
            String[] shichen = {"庚子凶", "辛丑吉", "壬寅凶", "癸卯凶", "甲辰吉", " 乙巳凶", "丙午吉", " 丁未吉", "戊申凶", "己酉凶", "庚戌吉", "辛亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("戊子")) {
            String[] shichen = {"壬子吉", "癸丑吉", "甲寅凶", "乙卯吉", "丙辰凶", " 丁巳凶", " 戊午吉", " 己未凶", "庚申吉", "辛酉吉", "壬戌凶", "癸亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("戊寅")) {
            String[] shichen = {"壬子吉", "癸丑吉", "甲寅凶", "乙卯凶", "丙辰吉", " 丁巳吉", " 戊午凶", " 己未吉", "庚申凶", "辛酉凶", "壬戌吉", "癸亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("戊辰")) {
            String[] shichen = {"壬子凶", "癸丑凶", "甲寅吉", "乙卯凶", "丙辰吉", " 丁巳吉", " 戊午凶", " 己未凶", "庚申吉", "辛酉吉", "壬戌凶", "癸亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("戊午")) {
            String[] shichen = {"壬子吉", "癸丑吉", "甲寅凶", "乙卯吉", "丙辰凶", " 丁巳凶", " 戊午吉", " 己未凶", "庚申吉", "辛酉吉", "壬戌凶", "癸亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("戊申")) {
            String[] shichen = {"壬子吉", "癸丑吉", "甲寅凶", "乙卯凶", "丙辰吉", " 丁巳吉", " 戊午凶", " 己未吉", "庚申凶", "辛酉凶", "壬戌吉", "癸亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("戊戌")) {
            String[] shichen = {"壬子凶", "癸丑凶", "甲寅吉", "乙卯凶", "丙辰吉", " 丁巳吉", " 戊午凶", " 己未凶", "庚申吉", "辛酉吉", "壬戌凶", "癸亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("己丑")) {
            String[] shichen = {"甲子凶", "乙丑凶", "丙寅吉", "丁卯吉", "戊辰凶", " 己巳吉", " 庚午凶", " 辛未凶", "壬申吉", "癸酉凶", "甲戌吉", "乙亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("己卯")) {
            String[] shichen = {"甲子吉", "乙丑凶", "丙寅吉", "丁卯吉", "戊辰凶", " 己巳凶", " 庚午吉", " 辛未吉", "壬申凶", "癸酉吉", "甲戌凶", "乙亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("己巳")) {
            String[] shichen = {"甲子凶", "乙丑吉", "丙寅凶", "丁卯凶", "戊辰吉", " 己巳凶", " 庚午吉", " 辛未吉", "壬申凶", "癸酉凶", "甲戌吉", "乙亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("己未")) {
            String[] shichen = {"甲子凶", "乙丑凶", "丙寅吉", "丁卯吉", "戊辰凶", " 己巳吉", " 庚午凶", " 辛未凶", "壬申吉", "癸酉凶", "甲戌吉", "乙亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("己酉")) {
            String[] shichen = {"甲子吉", "乙丑凶", "丙寅吉", "丁卯吉", "戊辰凶", " 己巳凶", " 庚午吉", " 辛未吉", "壬申凶", "癸酉吉", "甲戌凶", "乙亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("己亥")) {
            String[] shichen = {"甲子凶", "乙丑吉", "丙寅凶", "丁卯凶", "戊辰吉", " 己巳凶", " 庚午吉", " 辛未吉", "壬申凶", "癸酉凶", "甲戌吉", "乙亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("庚子")) {
            String[] shichen = {"丙子吉", "丁丑吉", "戊寅凶", "己卯吉", "庚辰凶", " 辛巳凶", " 壬午吉", " 癸未凶", "甲申吉", "乙酉吉", " 丙戌凶", "丁亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("庚寅")) {
            String[] shichen = {"丙子吉", "丁丑吉", "戊寅凶", "己卯凶", "庚辰吉", " 辛巳吉", " 壬午凶", " 癸未吉", "甲申凶", "乙酉凶", " 丙戌吉", "丁亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("庚辰")) {
            String[] shichen = {"丙子凶", "丁丑凶", "戊寅吉", "己卯凶", "庚辰吉", " 辛巳吉", " 壬午凶", " 癸未凶", "甲申凶", "乙酉吉", " 丙戌凶", "丁亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("庚午")) {
            String[] shichen = {"丙子吉", "丁丑吉", "戊寅凶", "己卯吉", "庚辰凶", " 辛巳凶", " 壬午吉", " 癸未凶", "甲申吉", "乙酉吉", " 丙戌凶", "丁亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("庚申")) {
            String[] shichen = {"丙子吉", "丁丑吉", "戊寅凶", "己卯凶", "庚辰吉", " 辛巳吉", " 壬午吉", " 癸未吉", "甲申凶", "乙酉凶", " 丙戌吉", "丁亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("庚戌")) {
            String[] shichen = {"丙子凶", "丁丑凶", "戊寅吉", "己卯凶", "庚辰吉", " 辛巳吉", " 壬午凶", " 癸未凶", "甲申吉", "乙酉吉", " 丙戌凶", "丁亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("辛丑")) {
            String[] shichen = {"戊子凶", "己丑凶", "庚寅吉", "辛卯吉", "壬辰凶", " 癸巳吉", " 甲午凶", " 乙未凶", "丙申吉", "丁酉凶", " 戊戌吉", "己亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("辛卯")) {
            String[] shichen = {"戊子吉", "己丑凶", "庚寅吉", "辛卯吉", "壬辰凶", " 癸巳凶", " 甲午吉", " 乙未吉", "丙申凶", "丁酉吉", " 戊戌凶", "己亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("辛巳")) {
            String[] shichen = {"戊子凶", "己丑吉", "庚寅凶", "辛卯凶", "壬辰吉", " 癸巳凶", " 甲午吉", " 乙未吉", "丙申凶", "丁酉凶", " 戊戌吉", "己亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("辛未")) {
            String[] shichen = {"戊子凶", "己丑凶", "庚寅吉", "辛卯吉", "壬辰凶", " 癸巳吉", " 甲午凶", " 乙未凶", "丙申吉", "丁酉凶", " 戊戌吉", "己亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("辛酉")) {
            String[] shichen = {"戊子吉", "己丑凶", "庚寅吉", "辛卯吉", "壬辰凶", " 癸巳凶", " 甲午吉", " 乙未吉", "丙申凶", "丁酉吉", " 戊戌凶", "己亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("辛亥")) {
            String[] shichen = {"戊子凶", "己丑吉", "庚寅凶", "辛卯凶", "壬辰吉", " 癸巳凶", " 甲午吉", " 乙未凶", "丙申凶", "丁酉凶", " 戊戌吉", "己亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("壬子")) {
            String[] shichen = {"庚子吉", "辛丑吉", "壬寅凶", "癸卯吉", "甲辰凶", " 乙巳凶", " 丙午吉", " 丁未凶", "戊申吉", "己酉吉", " 庚戌凶", "辛亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("壬寅")) {
            String[] shichen = {"庚子吉", "辛丑吉", "壬寅凶", "癸卯凶", "甲辰吉", " 乙巳吉", " 丙午凶", " 丁未吉", "戊申凶", "己酉凶", " 庚戌吉", "辛亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("壬辰")) {
            String[] shichen = {"庚子凶", "辛丑凶", "壬寅吉", "癸卯凶", "甲辰吉", " 乙巳吉", " 丙午凶", " 丁未凶", "戊申吉", "己酉吉", " 庚戌凶", "辛亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("壬午")) {
            String[] shichen = {"庚子吉", "辛丑吉", "壬寅凶", "癸卯吉", "甲辰凶", " 乙巳凶", " 丙午吉", " 丁未凶", "戊申吉", "己酉吉", " 庚戌凶", "辛亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("壬申")) {
            String[] shichen = {"庚子吉", "辛丑吉", "壬寅凶", "癸卯凶", "甲辰吉", " 乙巳吉", " 丙午凶", " 丁未吉", "戊申凶", "己酉凶", " 庚戌吉", "辛亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("壬戌")) {
            String[] shichen = {"庚子凶", "辛丑凶", "壬寅吉", "癸卯凶", "甲辰吉", " 乙巳吉", " 丙午凶", " 丁未凶", "戊申吉", "己酉吉", " 庚戌凶", "辛亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("癸丑")) {
            String[] shichen = {"壬子凶", "癸丑凶", "甲寅吉", "乙卯吉", "丙辰凶", " 丁巳吉", " 戊午凶", " 己未凶", "庚申吉", "辛酉凶", " 壬戌吉", "癸亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("癸卯")) {
            String[] shichen = {"壬子吉", "癸丑凶", "甲寅吉", "乙卯吉", "丙辰凶", " 丁巳凶", " 戊午吉", " 己未凶", "庚申凶", "辛酉吉", " 壬戌凶", "癸亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("癸巳")) {
            String[] shichen = {"壬子凶", "癸丑吉", "甲寅凶", "乙卯凶", "丙辰吉", " 丁巳凶", " 戊午吉", " 己未吉", "庚申凶", "辛酉凶", " 壬戌吉", "癸亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("癸未")) {
            String[] shichen = {"壬子凶", "癸丑凶", "甲寅吉", "乙卯吉", "丙辰凶", " 丁巳吉", " 戊午凶", " 己未凶", "庚申吉", "辛酉凶", " 壬戌吉", "癸亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("癸酉")) {
            String[] shichen = {"壬子吉", "癸丑凶", "甲寅吉", "乙卯吉", "丙辰凶", " 丁巳凶", " 戊午吉", " 己未吉", "庚申凶", "辛酉吉", " 壬戌凶", "癸亥凶"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        } else if (cs.contains("癸亥")) {
            String[] shichen = {"壬子凶", "癸丑吉", "甲寅凶", "乙卯凶", "丙辰吉", " 丁巳凶", " 戊午吉", " 己未吉", "庚申凶", "辛酉凶", " 壬戌吉", "癸亥吉"};
            list.clear();
            list.addAll(Arrays.asList(shichen));
        }


        // The result has size 12 on a match and 0 otherwise, so callers that index by hour must
        // check isEmpty before calling get.
        return list;

    }

}
