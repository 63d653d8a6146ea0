// Stand-in for AMap location's AMapLocationListener (com.amap.api.location), not served by any
// registry: receives the client's answer.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
