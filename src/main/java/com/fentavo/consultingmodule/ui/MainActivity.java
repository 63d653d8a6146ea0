package com.fentavo.consultingmodule.ui;

/**
 * 订阅资讯
 */
public class MainActivity {
}
