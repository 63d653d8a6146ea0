/*
 * Sends a FeedBackParameter as a UTF-8 JSON body through NetWorks.postFeedBack. On success it
 * passes the returned FeedBackModule to the view and hides loading. The constructor registers the
 * presenter with the view, and because start does nothing, loadData has no effect.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.FeedBackModule;
import com.fentavo.basemodule.module.FeedBackParameter;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for submitting feedback through postProblem.
 */
public class FeedBackPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public FeedBackPresenter(DataContract.View view, Context context) {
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


    public void postProblem(FeedBackParameter parameter) {
        final Gson gson = new Gson();
        String paramsStr = gson.toJson(parameter);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                paramsStr);
        view.showLoading();
        // Only onSuccess is overridden; other outcomes are handled by CallBackObserver, which is
        // given the view, Tools.INT_ONE and true.
        NetWorks.postFeedBack(requestBody, new CallBackObserver<FeedBackModule>(view, Tools.INT_ONE, true) {
            @Override
            public void onSuccess(FeedBackModule module) {
                // showDataInfo receives the whole module rather than one of its fields, and
                // loading is dismissed only after the view has it.
                FeedBackPresenter.this.view.showDataInfo(module);
                FeedBackPresenter.this.view.dismissLoading();
            }
        });
    }
}
