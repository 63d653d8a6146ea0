/*
 * View contract limited to showing and hiding a loading state.
 */
package com.fentavo.basemodule.network.contract;

public interface DataFourContract {

    interface View {
        void showLoading();

        void dismissLoading();
    }
}
