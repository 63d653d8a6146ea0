/*
 * Registers itself with a DataContract view in the constructor. On start it converts the parameter
 * map into a UTF-8 JSON request body and shows loading, and loadData simply calls start.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.fentavo.basemodule.network.contract.DataContract;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MinePresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public MinePresenter(DataContract.View view, Context context) {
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
        // Starting from an empty object means a null map gives the body text {}. Otherwise each
        // map entry becomes a JSON field.
        JSONObject jsonObject = new JSONObject();
        if (params != null)
            jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        view.showLoading();

    }
}
