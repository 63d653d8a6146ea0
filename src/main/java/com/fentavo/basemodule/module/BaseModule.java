/*
 * Generic response envelope: numeric status code, message text and a payload typed by T.
 */
package com.fentavo.basemodule.module;

/**
 * 接口返回数据
 */
public class BaseModule<T> {
    public int code;
    public String message;
    public T data;
}
