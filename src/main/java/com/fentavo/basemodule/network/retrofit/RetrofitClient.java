/*
 * Builds a new Retrofit instance on each call, combining the configured base URL, the client from
 * OkHttpManager, Gson conversion and RxJava 2 call adapters so service methods return Observables.
 */
package com.fentavo.basemodule.network.retrofit;

import com.fentavo.basemodule.network.ApiCommonConfig;
import com.fentavo.basemodule.network.okhttp.OkHttpManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit RetrofitClient() {
        return new Retrofit.Builder()
                .baseUrl(ApiCommonConfig.baseUrl)
                .client(OkHttpManager.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
