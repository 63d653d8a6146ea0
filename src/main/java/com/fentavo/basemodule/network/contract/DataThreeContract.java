/*
 * View contract exposing only loading show and hide callbacks.
 */
package com.fentavo.basemodule.network.contract;

public interface DataThreeContract {

    interface View {
        void showLoading();

        void dismissLoading();
    }
}
