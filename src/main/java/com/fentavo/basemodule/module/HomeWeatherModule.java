package com.fentavo.basemodule.module;

/**
 * 首页城市天气
 */
public class HomeWeatherModule {
}
