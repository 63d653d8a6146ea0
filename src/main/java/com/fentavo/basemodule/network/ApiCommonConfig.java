/*
 * Holds static network settings: three timeout values, an isNormal flag read once from
 * BaseApp.isDebug(), a baseUrl from the api.baseUrl system property with a default, and BaseUrl(),
 * which picks a host by that flag.
 */
package com.fentavo.basemodule.network;

import com.fentavo.basemodule.BaseApp;

public  class ApiCommonConfig {
    public static int connectTimeout = 15;
    public static int readTimeout = 18;
    public static int writeTimeout = 18;
    public static Boolean isNormal = BaseApp.isDebug();

    /**
     * 基础接口地址
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "https://server.example:10000//");

    /**
     * Unboxes isNormal, so a true flag gives the dev host and false gives the production host.
     */
    public static String BaseUrl(){
        if(isNormal){
            return  "https://dev.app.example/";
        }
        return  "https://app.example/";
    }
}
