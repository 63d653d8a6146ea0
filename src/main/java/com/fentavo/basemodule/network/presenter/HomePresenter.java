/*
 * Wires a DataContract view to this presenter in the constructor. postWeather turns a
 * HomeParameter into a UTF-8 JSON request body with Gson and shows loading. loadData forwards to
 * start, whose body is empty.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.network.contract.DataContract;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public HomePresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
    }

    @Override
    public void loadData(Map<String, Object> params) {
        start(params);
    }

    @Override
    public void start(Map<String, Object> params) {

    }



    public void postWeather(HomeParameter parameter) {
        final Gson gson = new Gson();
        // With Gson's default settings, fields that are null are left out of the JSON.
        String paramsStr = gson.toJson(parameter);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                paramsStr);
        view.showLoading();
    }
}
