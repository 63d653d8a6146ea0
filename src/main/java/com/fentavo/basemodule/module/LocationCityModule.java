/*
 * Holds a located position as province, city and district names, each read and written through
 * plain getters and setters with no checks.
 */
package com.fentavo.basemodule.module;

/**
 * 定位城市
 */
public class LocationCityModule {
    private String province;
    private String city;
    private String district;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
