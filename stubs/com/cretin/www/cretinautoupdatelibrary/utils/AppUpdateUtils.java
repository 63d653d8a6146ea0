// Stand-in for the auto-update library's AppUpdateUtils (com.cretin.www.cretinautoupdatelibrary),
// not served by any registry: an update service, so init only keeps the configuration.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.content.Context;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

public class AppUpdateUtils {

    private static UpdateConfig updateConfig;

    public static void init(Context context, UpdateConfig config) {
        updateConfig = config;
    }
}
