/*
 * Base RxJava Observer for network calls, where a subclass supplies onSuccess and each constructor
 * stores one of four view contracts with a viewStatus that selects it. onSubscribe may show that
 * view's loading dialog, onNext passes each item to onSuccess, and onError dismisses loading, maps
 * the throwable's type to an ExceptionReason and shows a toast through onException. onFail turns a
 * BaseModule code into a toast message, and is not called by this class itself. Within this class,
 * dismissLoading runs only from onError.
 */
package com.fentavo.basemodule.network.networks;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.fentavo.basemodule.BaseApp;
import com.fentavo.basemodule.R;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.contract.DataFourContract;
import com.fentavo.basemodule.network.contract.DataThreeContract;
import com.fentavo.basemodule.network.contract.DataTwoContract;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class CallBackObserver<T> implements Observer<T> {
    private DataContract.View view;
    private DataTwoContract.View twoView;
    private DataThreeContract.View threeView;
    private DataFourContract.View fourView;
    /**
     * Tools.INT_ONE selects view, INT_TWO twoView, INT_THREE threeView and INT_FOUR fourView; any
     * other value makes the loading calls do nothing. It must match the contract passed in, since
     * the other three view fields stay null.
     */
    public int viewStatus;
    /**
     * Only gates showLoading in onSubscribe; dismissLoading on error ignores it.
     */
    public boolean isShowLoading = false;  //是否显示弹出框

    /**
     * Color resource passed to every toast shown by onFail and onException.
     */
    int toastColor =  R.color.color_000000;

    /**
     * Each constructor pair stores a single view; the two-argument forms leave isShowLoading
     * false, so no loading dialog appears.
     */
    public CallBackObserver(DataContract.View view,int viewStatus) {
        this.view = view;
        this.viewStatus = viewStatus;
    }

    public CallBackObserver(DataContract.View view,int viewStatus,boolean  isShowLoading) {
        this.view = view;
        this.viewStatus = viewStatus;
        this.isShowLoading = isShowLoading;
    }

    public CallBackObserver(DataFourContract.View fourView,int viewStatus) {
        this.fourView = fourView;
        this.viewStatus = viewStatus;
    }

    public CallBackObserver(DataFourContract.View fourView,int viewStatus,boolean  isShowLoading) {
        this.fourView = fourView;
        this.viewStatus = viewStatus;
        this.isShowLoading = isShowLoading;
    }

    public CallBackObserver(DataThreeContract.View threeView,int viewStatus) {
        this.threeView = threeView;
        this.viewStatus = viewStatus;
    }

    public CallBackObserver(DataThreeContract.View threeView,int viewStatus,boolean  isShowLoading) {
        this.threeView = threeView;
        this.viewStatus = viewStatus;
        this.isShowLoading = isShowLoading;
    }

    public CallBackObserver(DataTwoContract.View twoView,int viewStatus) {
        this.twoView = twoView;
        this.viewStatus = viewStatus;
    }

    public CallBackObserver(DataTwoContract.View twoView,int viewStatus,boolean  isShowLoading) {
        this.twoView = twoView;
        this.viewStatus = viewStatus;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        LogUtils.e("走了：我来到了这里");



        // Reset on subscribe, so any toastColor set before subscribing is replaced by black.
        toastColor = R.color.color_000000;
        // Picks the view that matches viewStatus; for example viewStatus INT_THREE with
        // isShowLoading true calls threeView.showLoading().
        if(viewStatus == Tools.INT_ONE){
            if(isShowLoading){
                view.showLoading();
            }
        }else if(viewStatus == Tools.INT_TWO){
            if(isShowLoading){
                twoView.showLoading();
            }
        }else if(viewStatus == Tools.INT_THREE){
            if(isShowLoading){
                threeView.showLoading();
            }
        }else if(viewStatus == Tools.INT_FOUR){
            if(isShowLoading){
                fourView.showLoading();
            }
        }
    }

    @Override
    public void onNext(T t) {
        // No response code is checked here; every emitted item reaches onSuccess.
        onSuccess(t);

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e.toString());
        // Loading is dismissed before the toast, whatever isShowLoading was.
        dismissLoading();
        // Checked in order by type: a SocketTimeoutException is an InterruptedIOException, so it
        // maps to CONNECT_TIMEOUT, while a Retrofit HttpException (non-2xx response) maps to
        // BAD_NETWORK.
        if (e instanceof HttpException) {
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof MalformedJsonException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Covers parse failures from Gson, org.json and java.text alike.
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            // Any throwable not matched above, including runtime exceptions thrown in onSuccess
            // that reach this observer, maps to UNKNOWN_ERROR.
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() {
       // Only logs; completion does not dismiss the loading dialog.
       LogUtils.e("走了：这里我来到了");
    }

    public abstract void onSuccess(T t);

    /**
     * 取消对话框
     */
    public void dismissLoading(){
        // Uses the same viewStatus mapping as onSubscribe; an unmatched value dismisses nothing.
        if (viewStatus == Tools.INT_ONE) {
            view.dismissLoading();
        } else if (viewStatus == Tools.INT_TWO) {
            twoView.dismissLoading();
        } else if (viewStatus == Tools.INT_THREE) {
            threeView.dismissLoading();
        } else if (viewStatus == Tools.INT_FOUR) {
            fourView.dismissLoading();
        }
    }

    /*########################################处理对错的逻辑############################*/
    public void onFail(T t){
        // Codes are compared as strings, so BaseModule.code goes through String.valueOf; an item
        // that is not a BaseModule gets an empty code.
        String code = t instanceof BaseModule ? String.valueOf(((BaseModule) t).code) : "";
        // The first matching RequestCode constant wins; a code matching none of them shows
        // nothing.
        if (RequestCode.TOKEN_INVALID.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "登录身份已过期，请重新登录...",toastColor);
            // Besides the toast, this branch calls AppUtils.getRunningActivityName with the
            // application instance.
            AppUtils.getRunningActivityName(BaseApp.getInstance());
        } else if (RequestCode.errorCode.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "系统繁忙，请稍后再试...",toastColor);
        } else if (RequestCode.errorOne.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "信息填写有误，请重新填写...",toastColor);
        } else if (RequestCode.errorTwo.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "资源不存在...",toastColor);
        } else if (RequestCode.errorThree.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "账户或密码不正确..",toastColor);
        } else if (RequestCode.errorFour.equals(code)) {
            // This branch makes the same AppUtils call but shows no toast.
            AppUtils.getRunningActivityName(BaseApp.getInstance());
        } else if (RequestCode.errorFive.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "用户已存在...",toastColor);
        } else if (RequestCode.errorSix.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "验证码已过期，请重新发送...",toastColor);
        } else if (RequestCode.errorSeven.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "登录信息已过期，请重新登录...",toastColor);
        } else if (RequestCode.errorEight.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "信息不存在...",toastColor);
        } else if (RequestCode.errorNine.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "请求的信息不存在...",toastColor);
        } else if (RequestCode.errorTen.equals(code)) {
            ToastUtils.showShortToast(BaseApp.getInstance(), "两次密码不一致...",toastColor);
        }
    }

    /*########################################处理失败的类型############################*/
    public void onException(ExceptionReason reason) {
        // UNKNOWN_ERROR shares the default branch, so any reason not listed also gets the
        // unknown-error toast.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.showShortToast(BaseApp.getInstance(), "连接错误",toastColor);
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.showShortToast(BaseApp.getInstance(), "连接超时",toastColor);
                break;
            case BAD_NETWORK:
                ToastUtils.showShortToast(BaseApp.getInstance(), "网络问题",toastColor);
                break;
            case PARSE_ERROR:
                ToastUtils.showShortToast(BaseApp.getInstance(), "解析数据失败",toastColor);
                break;
            case UNKNOWN_ERROR:
            default:
                ToastUtils.showShortToast(BaseApp.getInstance(), "未知错误",toastColor);
                break;
        }
    }

    /**
     * The values onError chooses from when classifying a throwable.
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败 异常现象
         */
        PARSE_ERROR,
        /**
         * 网络问题错误异常现象
         */
        BAD_NETWORK,
        /**
         * 连接错误异常现象
         */
        CONNECT_ERROR,
        /**
         * 连接超时错误异常现象
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误异常现象
         */
        UNKNOWN_ERROR,
    }





}
