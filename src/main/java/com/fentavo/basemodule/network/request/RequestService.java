/*
 * Retrofit interface for the app's API. Every endpoint is a POST whose body is a prebuilt
 * RequestBody, and each returns an RxJava Observable of the parsed response. Most use the
 * BaseModule envelope, typed where data is a list, while login and feedback use their own types.
 */
package com.fentavo.basemodule.network.request;

import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.FeedBackModule;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LoginModule;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 接口列表
 */
public interface RequestService {

    @POST("user/register")
    Observable<BaseModule> postCreateAccount(@Body RequestBody body);

    @POST("user/code")
    Observable<BaseModule> postCode(@Body RequestBody body);

    @POST("user/login")
    Observable<LoginModule> postLogin(@Body RequestBody body);

    @POST("user/logout")
    Observable<BaseModule> postExitLogin(@Body RequestBody body);

    /**
     * The envelope's data is typed as a list of HomeWeatherModule, so the converter parses the
     * list elements into that type.
     */
    @POST("weather/home")
    Observable<BaseModule<List<HomeWeatherModule>>> postHome(@Body RequestBody body);

    @POST("weather/focusCityList")
    Observable<BaseModule<List<CityManagementModule>>> getFocusCityList(@Body RequestBody body);

    @POST("city/focus")
    Observable<BaseModule> postFocusCity(@Body RequestBody body);

    @POST("city/noFocus")
    Observable<BaseModule> postNoFocusCity(@Body RequestBody body);

    @POST("report/follow")
    Observable<BaseModule> postReportFollow(@Body RequestBody body);

    @POST("feedback")
    Observable<FeedBackModule> postFeedBack(@Body RequestBody body);

    @POST("push/remind")
    Observable<BaseModule> postBeingPush(@Body RequestBody body);
}
