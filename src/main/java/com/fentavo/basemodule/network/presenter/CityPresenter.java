/*
 * Presenter bound to a single-result view: it keeps the view and context, registers itself with
 * the view, and loadData forwards the parameter map to start.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.fentavo.basemodule.network.contract.DataContract;

import java.util.Map;

public class CityPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public CityPresenter(DataContract.View view, Context context) {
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
}
