/*
 * Opens activities by fully qualified class name through explicit intents; the city screens also
 * receive the caller's enterInto string as the EnterInto extra.
 */
package com.fentavo.basemodule.tools;

import android.content.Context;
import android.content.Intent;

import com.fentavo.basemodule.BaseApp;

/**
 * 页面跳转
 */
public class RouteSkip {

    /**
     * 城市搜索
     */
    public static void skipToCitySearch(Context context, String enterInto) {
        skip(context, "com.fentavo.homemodel.ui.activity.SearchCityActivity", enterInto);
    }

    /**
     * 主界面
     */
    public static void skipToMainActivity() {
        // Starts from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is needed; BaseApp.onCreate must already have run.
        Intent intent = new Intent();
        intent.setClassName(BaseApp.getInstance(), "com.fentavo.calendar.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getInstance().startActivity(intent);
    }

    /**
     * 城市管理
     */
    public static void skipToCityManagement(Context context, String enterInto) {
        skip(context, "com.fentavo.homemodel.ui.activity.CityManagementActivity", enterInto);
    }

    private static void skip(Context context, String className, String enterInto) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        intent.putExtra("EnterInto", enterInto);
        context.startActivity(intent);
    }
}
