/*
 * Constants for checking API results: the success text, the numeric success code, and string codes
 * for token expiry, server error and the numbered 1001 to 1010 errors.
 */
package com.fentavo.basemodule.network;

/**
 * 接口返回码
 */
public class RequestCode {
    public static final String success = "success";
    /**
     * An int, unlike the other codes, so it compares directly with BaseModule.code.
     */
    public static final int successCode = 200;
    public static final String TOKEN_INVALID = "401";
    public static final String errorCode = "500";
    public static final String errorOne = "1001";
    public static final String errorTwo = "1002";
    public static final String errorThree = "1003";
    public static final String errorFour = "1004";
    public static final String errorFive = "1005";
    public static final String errorSix = "1006";
    public static final String errorSeven = "1007";
    public static final String errorEight = "1008";
    public static final String errorNine = "1009";
    public static final String errorTen = "1010";
}
