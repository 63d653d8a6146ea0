/*
 * Requests one location fix from the AMap client and saves the outcome through CitySP, so readers
 * of CitySP.getLocationCity see either the located place or NO_LOCATION in every field.
 */
package com.fentavo.basemodule.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.utils.sp.CitySP;

/**
 * @des 定位：保存定位到的省、市、区，失败时保存"定位未授权"
 */
public class AmapUtils {

    public void initMap(Context context) {
        final AMapLocationClient locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Starts from the all-NO_LOCATION module, so a failed fix (nonzero error code)
                // still overwrites any earlier saved city.
                LocationCityModule module = CitySP.noLocation();
                if (location.getErrorCode() == 0) {
                    module.setProvince(location.getProvince());
                    module.setCity(location.getCity());
                    module.setDistrict(location.getDistrict());
                }
                CitySP.setLocationCity(module);
                // Stopping inside the callback means each initMap call saves at most one result.
                locationClient.stopLocation();
            }
        });
        locationClient.startLocation();
    }
}
