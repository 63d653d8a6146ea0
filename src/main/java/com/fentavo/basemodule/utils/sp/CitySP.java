/*
 * Stores the followed-city list and the located city as JSON in the "city" preferences file
 * through SPUtils. Every accessor first selects that file with SPUtils.getInstance, because
 * SPUtils keeps one current file for all callers and would otherwise use whichever file was chosen
 * last. A missing entry reads as an empty list or as an all-NO_LOCATION module.
 */
package com.fentavo.basemodule.utils.sp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市信息：关注城市、定位城市
 */
public class CitySP {
    public static final String SP_NAME = "city";

    public static final String FOCUS_CITY = "focusCity";

    public static final String LOCATION_CITY = "locationCity";

    /**
     * 未定位时的标记
     */
    public static final String NO_LOCATION = "定位未授权";

    /**
     * 关注城市，未保存时为空列表
     */
    public static List<LoginModule.FollowListBean> getFocusCity() {
        SPUtils.getInstance(SP_NAME);
        String spData = (String) SPUtils.getData(FOCUS_CITY, "");
        List<LoginModule.FollowListBean> list = new Gson().fromJson(spData, new TypeToken<List<LoginModule.FollowListBean>>() {
        }.getType());
        // Gson returns null for the empty default string, which becomes a new empty list.
        return list == null ? new ArrayList<LoginModule.FollowListBean>() : list;
    }

    public static void saveCityToLocal(List<LoginModule.FollowListBean> list) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(FOCUS_CITY, list);
    }

    /**
     * 定位城市，未保存时各项为 NO_LOCATION
     */
    public static LocationCityModule getLocationCity() {
        SPUtils.getInstance(SP_NAME);
        String spData = (String) SPUtils.getData(LOCATION_CITY, "");
        if (spData.equals("")) {
            return noLocation();
        }
        return new Gson().fromJson(spData, LocationCityModule.class);
    }

    /**
     * 各项为 NO_LOCATION 的定位城市
     */
    public static LocationCityModule noLocation() {
        // A new module per call, so callers such as AmapUtils can fill in fields without touching
        // a shared copy.
        LocationCityModule module = new LocationCityModule();
        module.setProvince(NO_LOCATION);
        module.setCity(NO_LOCATION);
        module.setDistrict(NO_LOCATION);
        return module;
    }

    public static void setLocationCity(LocationCityModule module) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(LOCATION_CITY, module);
    }
}
