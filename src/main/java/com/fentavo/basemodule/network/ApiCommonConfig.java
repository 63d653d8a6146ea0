package com.fentavo.basemodule.network;

import com.fentavo.basemodule.BaseApp;

public  class ApiCommonConfig {
    public static int connectTimeout = 15;
    public static int readTimeout = 18000;
    public static int writeTimeout = 18000;
    public static Boolean isNormal = BaseApp.isDebug();

    /**
     * 基础接口地址
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "http://server.example:10000//");

    public static String BaseUrl(){
        if(isNormal){
            return  "http://dev.app.example/";
        }
        return  "http://app.example/";
    }
}
