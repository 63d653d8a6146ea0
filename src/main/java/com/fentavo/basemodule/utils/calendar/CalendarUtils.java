/*
 * Looks up one key in a UTF-8 properties file stored beside this class, loading the file again on
 * every call.
 */
package com.fentavo.basemodule.utils.calendar;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class CalendarUtils {

    public static String readFromProperties(String key){
        // The name has no leading slash, so it resolves inside this class's package folder.
        try (InputStream inputStream = CalendarUtils.class.getResourceAsStream("application.properties");
             InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8")) {
            Properties properties = new Properties();
            properties.load(reader);
            if(properties.containsKey(key)){
                return properties.getProperty(key);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when the key is absent or reading throws an IOException.
        return "";
    }
}
