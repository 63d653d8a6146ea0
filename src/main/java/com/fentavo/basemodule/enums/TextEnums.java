/*
 * Turns two fixed tables into lists of LocalCityJsonModule.DataBean, one for hot cities and one
 * for hot scenic spots, so both can be shown with the same bean type as the local city data. Each
 * call builds a new list, so a caller can change the result without affecting later calls.
 */
package com.fentavo.basemodule.enums;

import com.fentavo.basemodule.module.LocalCityJsonModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门城市、热门景点
 */
public class TextEnums {

    /**
     * 热门城市：城市、上级城市、省份
     */
    private static final String[][] HOT_CITY = {
            {"北京", "北京", "北京"}, {"上海", "上海", "上海"}, {"广州", "广州", "广东"},
            {"深圳", "深圳", "广东"}, {"杭州", "杭州", "浙江"}, {"南京", "南京", "江苏"},
            {"成都", "成都", "四川"}, {"重庆", "重庆", "重庆"}, {"武汉", "武汉", "湖北"},
            {"西安", "西安", "陕西"}, {"天津", "天津", "天津"}, {"苏州", "苏州", "江苏"}};

    /**
     * 热门景点：景点所在城市、上级城市、省份
     */
    private static final String[][] HOT_SCENE = {
            {"黄山", "黄山", "安徽"}, {"九寨沟", "阿坝", "四川"}, {"三亚", "三亚", "海南"},
            {"丽江", "丽江", "云南"}, {"桂林", "桂林", "广西"}, {"张家界", "张家界", "湖南"}};

    public static List<LocalCityJsonModule.DataBean> cityList() {
        return toList(HOT_CITY);
    }

    public static List<LocalCityJsonModule.DataBean> scenesList() {
        return toList(HOT_SCENE);
    }

    /**
     * Each row is mapped by position: index 0 to cityZh, 1 to leaderZh, 2 to provinceZh, so every
     * row must hold at least three entries or indexing throws.
     */
    private static List<LocalCityJsonModule.DataBean> toList(String[][] names) {
        List<LocalCityJsonModule.DataBean> list = new ArrayList<>();
        for (String[] name : names) {
            LocalCityJsonModule.DataBean bean = new LocalCityJsonModule.DataBean();
            bean.setCityZh(name[0]);
            bean.setLeaderZh(name[1]);
            bean.setProvinceZh(name[2]);
            list.add(bean);
        }
        return list;
    }
}
