/*
 * Request for city weather: a user ID, a source string and a list of locations, each given as
 * province, city and area names. Every field is write-only, set through setters with no getters.
 */
package com.fentavo.basemodule.module;

import java.util.List;

/**
 * 城市天气请求参数
 */
public class HomeParameter {
    private String userID;
    private String source;
    private List<DataBean> data;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this object.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String provinceName;
        private String cityName;
        private String areaName;

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
