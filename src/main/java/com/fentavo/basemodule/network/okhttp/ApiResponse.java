/*
 * Response body holding only an untyped data field, exposed by a getter.
 */
package com.fentavo.basemodule.network.okhttp;

/**
 * 接口返回体，拦截器只读 data
 */
public class ApiResponse {
    private Object data;

    public Object getData() {
        return data;
    }
}
