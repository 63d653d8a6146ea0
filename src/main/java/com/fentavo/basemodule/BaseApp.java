/*
 * Application subclass that stores the running instance in a static field, so static helpers such
 * as RouteSkip can reach an application Context and read its debuggable flag.
 */
package com.fentavo.basemodule;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class BaseApp extends Application {

    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * 是否调试包；应用创建前为 false
     */
    public static boolean isDebug() {
        return instance != null && (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
