/*
 * Mutable holder for a push-reminder request: a type, a time, and a nested city with province,
 * city and area names, each filled in through its own setter.
 */
package com.fentavo.minemodule.utils;

/**
 * 推送提醒请求数据
 */
public class PushMessageBean {
    private String type;
    private long time;
    private CityInfoBean cityInfo;

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setCityInfo(CityInfoBean cityInfo) {
        this.cityInfo = cityInfo;
    }

    /**
     * A static nested class, so it can be created without an outer instance.
     */
    public static class CityInfoBean {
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
