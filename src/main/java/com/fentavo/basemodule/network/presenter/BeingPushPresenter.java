/*
 * Presenter for weather push settings. postBeingPush wraps a JSON string as a request body, shows
 * loading, posts it through NetWorks, and on success passes the BaseModule result to the view and
 * then hides loading. The constructor hands this presenter to its view.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 天气推送设置
 */
public class BeingPushPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public BeingPushPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // The view receives this presenter during construction, so view must be non-null.
        this.view.setPresenter(this);
    }

    @Override
    public void loadData(Map<String, Object> params) {
        start(params);
    }

    @Override
    public void start(Map<String, Object> params) {
    }

    public void postBeingPush(String json) {
        // json must already be serialized; it is sent as-is with a UTF-8 JSON content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        view.showLoading();
        NetWorks.postBeingPush(requestBody, new CallBackObserver<BaseModule>(view, Tools.INT_ONE, true) {
            @Override
            public void onSuccess(BaseModule module) {
                BeingPushPresenter.this.view.showDataInfo(module);
                BeingPushPresenter.this.view.dismissLoading();
            }
        });
    }
}
