/*
 * Login response type, registered as the login call's result; only the nested followed-city entry
 * is declared here.
 */
package com.fentavo.basemodule.module;

/**
 * 登录信息
 */
public class LoginModule {

    /**
     * 关注城市
     */
    public static class FollowListBean {
        /**
         * Same three names as HomeParameter.DataBean, so a followed city can be copied into a
         * weather request field by field.
         */
        private String provinceName;
        private String cityName;
        private String areaName;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
