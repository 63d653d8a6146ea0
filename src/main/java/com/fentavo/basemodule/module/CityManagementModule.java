/*
 * Holds one followed city's weather row: the area name plus weather and temperature as display
 * strings, not parsed values. Area name and weather can be set, while temperature only has a
 * getter.
 */
package com.fentavo.basemodule.module;

/**
 * 关注城市天气
 */
public class CityManagementModule {
    private String areaName;
    /**
     * 天气，如：晴
     */
    private String weather;
    /**
     * 温度，如：12~16°C
     */
    private String temperature;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
