/*
 * Keeps one static SharedPreferences handle that getInstance repoints at a named file; every other
 * method acts on whichever file was selected last.
 */
package com.fentavo.basemodule.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fentavo.basemodule.BaseApp;

/**
 * SharedPreferences 存取；getInstance 选定文件后，静态方法作用于该文件
 */
public class SPUtils {

    private static final SPUtils instance = new SPUtils();

    private static SharedPreferences sp;

    public static SPUtils getInstance(String name) {
        sp = BaseApp.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        return instance;
    }

    public static Object getData(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * 字符串原样保存，其余对象存为 JSON
     */
    public static void putData(String key, Object value) {
        // Values read back through getData are therefore strings, and objects need a Gson decode
        // as CitySP does; apply writes asynchronously.
        sp.edit().putString(key, value instanceof String ? (String) value : new Gson().toJson(value)).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public static void removeAll() {
        // Clears only the currently selected file.
        sp.edit().clear().apply();
    }
}
