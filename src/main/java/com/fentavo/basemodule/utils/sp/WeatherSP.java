/*
 * Reads, writes and removes weather and city data in one SharedPreferences-style store named by
 * SP_NAME, through the static SPUtils helpers. Every method first calls
 * SPUtils.getInstance(SP_NAME) and only then the static get, put or remove, so new methods should
 * keep that order. Reads take the stored value as a String and turn it back into models with Gson.
 * Writes pass the objects or the JSON string straight to SPUtils.putData.
 */
package com.fentavo.basemodule.utils.sp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.utils.LogUtils;

import java.util.List;

/**
 * sp存取工具类
 * 天气信息
 */
public class WeatherSP {
    public static final String SP_NAME = "weatherHome";

    public static final String HOME_WEATHER = "WeatherHome";

    public static final String CITY_WEATHER = "WeatherCity";

    public static final String CITY_LIST = "cityList";

    public static final String FOURTY_CITY = "fourtyCity";

    /**
     * 获取城市天气列表
     */
    public static List<HomeWeatherModule> getHomeWeather() {
        SPUtils.getInstance(SP_NAME);
        String spData = (String) SPUtils.getData(HOME_WEATHER, "");
        Gson gson = new Gson();
        // With no saved value the default "" reaches Gson, whose fromJson returns null for empty
        // input, so callers get null here rather than an empty list.
        return gson.fromJson(spData, new TypeToken<List<HomeWeatherModule>>() {
        }.getType());
    }

    /**
     * 保存城市天气列表
     */
    public static void setHomeWeather(List<HomeWeatherModule> module) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(HOME_WEATHER, module);
    }

    /**
     * 删除home天气信息
     */
    public static void removeHomeWeather() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(HOME_WEATHER);
    }


    /**
     * 获取城市天气信息
     */
    public static LocationCityModule getCityWeather() {
        SPUtils.getInstance(SP_NAME);
        String spData = (String) SPUtils.getData(CITY_WEATHER, "");
        // An empty string means nothing has been saved, so null is returned before Gson is
        // reached.
        if (spData.equals("")) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(spData, LocationCityModule.class);
    }


    /**
     * 获取城市列表
     */
    public static List<CityManagementModule> getCityList() {
        SPUtils.getInstance(SP_NAME);
        String spData = (String) SPUtils.getData(CITY_LIST, "");
        if (spData.equals("")) {
            return null;
        }
        Gson gson = new Gson();
        List<CityManagementModule> module = gson.fromJson(spData, new TypeToken<List<CityManagementModule>>() {
        }.getType());
        // Gson can still yield null, for example for the JSON literal null. Only a parsed list is
        // logged with its raw JSON and returned.
        if (module == null) {
            return null;
        } else {
            LogUtils.e("城市信息：" + spData);
            return module;
        }
    }


    /**
     * 保存城市列表
     */
    public static void saveCityList(List<CityManagementModule> moduleList) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(CITY_LIST, moduleList);
    }


    /**
     * 删除城市列表信息
     */
    public static void removeCityListDatas() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(CITY_LIST);
    }

    /**
     * 保存城市天气信息
     */
    public static void setCityWeather(String json) {
        SPUtils.getInstance(SP_NAME);
        // The string is stored as given, so it must be JSON that getCityWeather can parse into a
        // LocationCityModule.
        SPUtils.putData(CITY_WEATHER, json);
    }


    /**
     * 删除城市天气信息
     */
    public static void removeCityWeather() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(CITY_WEATHER);
    }


    /**
     * 删除全部天气信息
     */
    public static void removeWeather() {
        SPUtils.getInstance(SP_NAME);
        // Uses removeAll instead of removing keys one by one, unlike the other remove methods
        // here.
        SPUtils.removeAll();
    }

    /**
     * 删除四十天的城市列表
     */
    public static void removeFourtyWeather() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(FOURTY_CITY);
    }

    public static void removeCityList() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(FOURTY_CITY);
    }
}
