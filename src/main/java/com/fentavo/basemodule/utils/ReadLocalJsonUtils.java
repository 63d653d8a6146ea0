/*
 * Reads a whole asset file into a string, returning an empty string when the asset cannot be
 * opened or read.
 */
package com.fentavo.basemodule.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets中的json文本
 */
public class ReadLocalJsonUtils {

    public String cityJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once after all chunks are collected keeps multi-byte UTF-8 characters that
            // straddle a 4096-byte boundary intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
