package com.fentavo.basemodule.module;

/**
 * 意见反馈返回
 */
public class FeedBackModule extends BaseModule<Object> {
}
