// Stand-in for AMap location's AMapLocationClient (com.amap.api.location), not served by any
// registry: a device service, answered from Android's last known location and its Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static final int NO_PERMISSION = 12;
    private static final int NOT_LOCATED = 4;

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Answers once, at once, on the caller's thread; AMap's client reports to the listener
     * asynchronously.
     */
    public void startLocation() {
        if (listener != null) {
            listener.onLocationChanged(locate());
        }
    }

    /**
     * Does nothing in this stub, whereas AMap's client stops its location updates.
     */
    public void stopLocation() {
    }

    private AMapLocation locate() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(NO_PERMISSION);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    return new AMapLocation(address.getAdminArea(), address.getLocality(), address.getSubLocality());
                }
            } catch (IOException e) {
                // 地理编码不可用时按定位失败处理
            }
        }
        return new AMapLocation(NOT_LOCATED);
    }
}
