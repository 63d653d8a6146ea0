/*
 * Static wrappers around the Retrofit RequestService for account, city, feedback and push
 * requests. Each method asks the shared service for an Observable built from the given form body
 * and hands it, with the caller's Observer, to setSubscribe. That helper runs the request on a
 * background scheduler and delivers results on the Android main thread, so observers such as
 * CallBackObserver can update views. The service is created once, when the class is loaded, from
 * RetrofitClient().
 */
package com.fentavo.basemodule.network.networks;

import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.request.RequestService;
import com.fentavo.basemodule.network.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class NetWorks extends RetrofitClient {
    /**
     * Shared by every method; created during class initialization, so any failure here surfaces on
     * the first use of NetWorks.
     */
    private static final RequestService service = RetrofitClient().create(RequestService.class);

    /**
     * 注册账号
     *
     * @param formBody
     */
    public static void postCreateAccount(RequestBody formBody,Observer  observer) {
        // Raw Observer type: the item type is not checked at compile time here, unlike postLogin
        // and postHome.
        setSubscribe(service.postCreateAccount(formBody), observer);
    }

    /**
     * 获取验证码
     *
     * @param formBody
     */
    public static void postCode(RequestBody formBody,Observer observer) {
        setSubscribe(service.postCode(formBody), observer);
    }

    /**
     * 登录账号
     *
     * @param formBody
     */
    public static void postLogin(RequestBody formBody, Observer<LoginModule> observer) {
        // Compiles only if service.postLogin yields Observable<LoginModule>, since setSubscribe
        // ties both arguments to one T.
        setSubscribe(service.postLogin(formBody), observer);
    }


    /**
     * 登出账号
     *
     * @param formBody
     */
    public static void postExitLogin(RequestBody formBody, Observer observer) {
        setSubscribe(service.postExitLogin(formBody), observer);
    }



    /**
     * 主页城市数据
     * @param formBody
     */
    public static void postHome(RequestBody formBody, Observer<BaseModule<List<HomeWeatherModule>>> observer){
        // The observer's type must equal the service's item type, BaseModule wrapping a List of
        // HomeWeatherModule.
        setSubscribe(service.postHome(formBody), observer);
    }

    /**
     *  城市管理：获取关注城市
     * @param formBody
     */
    public static void getFocusCityList(RequestBody formBody, Observer<BaseModule<List<CityManagementModule>>> observer){
        // Same pattern with a list of CityManagementModule as the payload.
        setSubscribe(service.getFocusCityList(formBody), observer);
    }

    /**
     *  关注城市
     * @param formBody
     */
    public static void postFocusCity(RequestBody formBody, Observer observer){
        setSubscribe(service.postFocusCity(formBody), observer);
    }

    /**
     *  取消关注城市
     * @param formBody
     */
    public static void postNoFocusCity(RequestBody formBody, Observer observer){
        setSubscribe(service.postNoFocusCity(formBody), observer);
    }

    /**
     * 举报追评
     * @param formBody
     */
    public static void  postReportFollow(RequestBody formBody, Observer observer){
        setSubscribe(service.postReportFollow(formBody), observer);
    }

    /**
     * 全局建议，反馈
     * @param formBody
     */
    public static void  postFeedBack(RequestBody formBody, Observer observer){
        setSubscribe(service.postFeedBack(formBody), observer);
    }


    /**
     * 关注天气推送
     * @param formBody
     */
    public static void  postBeingPush(RequestBody formBody, Observer observer){
        setSubscribe(service.postBeingPush(formBody), observer);
    }



    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // subscribeOn moves the subscription and request work off the caller's thread onto the io
        // scheduler; observeOn moves onNext, onError and onComplete to the main thread. The
        // Disposable goes to the observer's onSubscribe, and none is kept here.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
