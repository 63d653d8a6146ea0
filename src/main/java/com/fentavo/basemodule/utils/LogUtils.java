/*
 * Writes error-level messages to Logcat under the fixed tag LogUtils.
 */
package com.fentavo.basemodule.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
