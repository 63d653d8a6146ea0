// Stand-in for AMap location's AMapLocation (com.amap.api.location), not served by any registry:
// error code (0 when located) and the place's province, city and district.
package com.amap.api.location;

public class AMapLocation {

    private final int errorCode;
    private String province;
    private String city;
    private String district;

    AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    AMapLocation(String province, String city, String district) {
        this(0);
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
