/*
 * Same shape as DataContract, but the view accepts two result types: T through showDataInfo and V
 * through showTwoDataInfo.
 */
package com.fentavo.basemodule.network.contract;

import com.fentavo.basemodule.network.presenter.BasePresenter;

import java.util.Map;

public interface DataTwoContract {

    interface View<T, V> {
        void setPresenter(Presenter presenter);

        void showLoading();

        void dismissLoading();

        void showDataInfo(T dataInfo);

        void showTwoDataInfo(V dataInfo);
    }

    interface Presenter extends BasePresenter {
        void loadData(Map<String, Object> params);
    }
}
