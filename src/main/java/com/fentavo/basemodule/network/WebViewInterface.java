/*
 * Builds two web page addresses once, at class load, by appending page names to an h5 base that
 * BaseUrl() chooses from ApiCommonConfig.isNormal.
 */
package com.fentavo.basemodule.network;

public class WebViewInterface {

    private static String URL = "";

    private static String BaseUrl(){
        if(ApiCommonConfig.isNormal){
            URL = "http://dev.app.example/h5/";
        }else{
            URL = "http://app.example/h5/";

        }
        return URL;
    }


    /**
     * Static fields initialize in textual order, so URL is already set to its empty value before
     * BaseUrl() overwrites it here.
     */
    public static String privacyAgreement = BaseUrl() +"privacyPolicy";

    public static String serviceAgreement = BaseUrl() +"serviceAgreement";


}
