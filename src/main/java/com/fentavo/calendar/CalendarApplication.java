/*
 * Application subclass that first runs BaseApp's own start-up, then sets up the auto-update
 * library and then Bugly crash reporting, both taking their debug mode from isDebug().
 */
package com.fentavo.calendar;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.fentavo.basemodule.BaseApp;
import com.tencent.bugly.crashreport.CrashReport;

public class CalendarApplication extends BaseApp {

    public static final long appID = 0L;

    public static final byte[] appSign = new byte[32];


    private String registrationId;


    @Override
    public void onCreate() {
        super.onCreate();
        setUpdate();
        setBugly();
    }


    private void setBugly() {
        // The second argument is the app id passed to Bugly, and the third turns on its debug
        // output when isDebug() is true.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug());
    }


    public void setUpdate() {
        UpdateConfig config = new UpdateConfig()
                .setDebug(isDebug())
                .setDataSourceType(10)
                .setShowNotification(true)
                .setNotificationIconRes(R.mipmap.ic_launcher)
                .setUiThemeType(399)
                .setRequestHeaders(null)
                .setRequestParams(null)
                .setModelClass(null);

        // AppUpdateUtils.init receives the finished config, so any new update setting belongs in
        // the builder chain above this call.
        AppUpdateUtils.init(this, config);

    }


}
