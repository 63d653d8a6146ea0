/*
 * Bean for the local city data file: a list of entries, each holding a city or district name, its
 * parent city and its province. TextEnums fills the same entry type for its fixed hot lists.
 */
package com.fentavo.basemodule.module;

import java.util.List;

/**
 * 本地城市数据 city.json
 */
public class LocalCityJsonModule {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 区县/城市名
         */
        private String cityZh;
        /**
         * 上级城市名
         */
        private String leaderZh;
        /**
         * Province name; TextEnums fills it from the third column of its tables.
         */
        private String provinceZh;

        public String getCityZh() {
            return cityZh;
        }

        public void setCityZh(String cityZh) {
            this.cityZh = cityZh;
        }

        public String getLeaderZh() {
            return leaderZh;
        }

        public void setLeaderZh(String leaderZh) {
            this.leaderZh = leaderZh;
        }

        public String getProvinceZh() {
            return provinceZh;
        }

        public void setProvinceZh(String provinceZh) {
            this.provinceZh = provinceZh;
        }
    }
}
