/*
 * Drives a DataTwoContract view for the focus-city list. The constructor registers the presenter
 * with the view. getFocusCityList serialises a HomeParameter with Gson, sends it through
 * NetWorks.getFocusCityList and hands the returned list to showTwoDataInfo. loadData forwards its
 * map to start, which shows loading and turns the map into a JSON request body.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.network.contract.DataTwoContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CityManagementPresenter implements DataTwoContract.Presenter {

    private DataTwoContract.View view;
    private Context context;

    public CityManagementPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registers this instance with the view before the constructor returns.
        this.view.setPresenter(this);
    }

    @Override
    public void loadData(Map<String, Object> params) {
        start(params);
    }

    @Override
    public void start(Map<String, Object> params) {
        view.showLoading();

        // JSONObject(Map) turns each map entry into a JSON field with the same key.
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        view.showLoading();

    }


    /**
     * Sends the parameter to the server as a UTF-8 JSON body. On success, it passes the
     * module's list to the view and then hides loading.
     */
    public void getFocusCityList(HomeParameter parameter) {
        view.showLoading();
        Gson gson = new Gson();
        String json = gson.toJson(parameter);
        // Logs the outgoing JSON at error level under the tag json-constellation.
        Log.e("json-constellation", json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        view.showLoading();
        // Only onSuccess is overridden, so every other outcome is left to CallBackObserver, which
        // receives the view and Tools.INT_TWO.
        NetWorks.getFocusCityList(requestBody, new CallBackObserver<BaseModule<List<CityManagementModule>>>(view, Tools.INT_TWO) {
            @Override
            public void onSuccess(BaseModule<List<CityManagementModule>> module) {
                CityManagementPresenter.this.view.showTwoDataInfo(module.data);
                CityManagementPresenter.this.view.dismissLoading();
            }
        });
    }
}
