/*
 * Reads a URL's text into a single string and writes strings to files in a folder on external
 * storage. Both methods report failures only by printing the stack trace, and getURLContent also
 * logs whatever text it returns.
 */
package com.fentavo.basemodule.network.request;

import android.os.Environment;

import com.fentavo.basemodule.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class DownLoad {
    public static File dir = new File(Environment.getExternalStorageDirectory() + "/小木琴/");

    public static String getURLContent(String url) {
        StringBuffer buffer = new StringBuffer();
        URL urlObj = null;
        BufferedReader reader = null;
        try {
            urlObj = new URL(url);

            reader = new BufferedReader(new InputStreamReader(urlObj.openStream(), "UTF-8"));
            String line;
            // Lines are appended without separators, so a reply of "a\nb" comes back as "ab".
            while((line = reader.readLine()) != null){
                buffer.append(line);
            }
        } catch (Exception ex) {
            // On any failure the text read so far is still returned, which is empty if the URL
            // could not be opened.
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        LogUtils.e("=========" + buffer.toString());
        return buffer.toString();
    }

    /**
     * Writes only when external storage reports MEDIA_MOUNTED; otherwise the call returns without
     * writing or reporting anything.
     */
    public static void saveToSDCard(String filename, String xml) {
        //sdcard is mounted
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            try {
                //mkdirs
                dir.mkdirs();
                // An existing file with this name is overwritten.
                File file = new File(dir, filename);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // getBytes uses the platform default charset.
                    fos.write(xml.getBytes());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
