/*
 * Reads and writes user fields in the "user" preferences file, selecting it through
 * SPUtils.getInstance before each access because SPUtils shares one current file. Getters return
 * an empty string when nothing is stored; setters store the given string as is.
 */
package com.fentavo.basemodule.utils.sp;

/**
 * 用户信息
 */
public class UserSP {
    public static final String SP_NAME = "user";

    public static final String TOKEN = "token";

    public static final String USER_ID = "userId";

    public static final String AGREEMENT = "agreement";

    public static final String ACCOUNT = "account";

    public static String getToken() {
        SPUtils.getInstance(SP_NAME);
        return (String) SPUtils.getData(TOKEN, "");
    }

    public static String getUserId() {
        SPUtils.getInstance(SP_NAME);
        return (String) SPUtils.getData(USER_ID, "");
    }

    /**
     * 隐私协议
     */
    public static void setAgreement(String agreement) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(AGREEMENT, agreement);
    }

    public static String getAgreement() {
        SPUtils.getInstance(SP_NAME);
        return (String) SPUtils.getData(AGREEMENT, "");
    }

    public static void setAccount(String account) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(ACCOUNT, account);
    }
}
