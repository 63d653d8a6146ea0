/*
 * Builds OkHttp clients that share one on-disk response cache and take their timeouts from
 * ApiCommonConfig. Each client has a first interceptor that adds token, device, app name and
 * version headers to every request, and a body-level logger in debug builds. A last interceptor
 * reads a copy of each response body as an ApiResponse. For a 400 reply whose parsed data is
 * present, that data is logged and shown as a toast on the main thread, and every response is
 * returned unchanged.
 */
package com.fentavo.basemodule.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fentavo.basemodule.BaseApp;
import com.fentavo.basemodule.network.ApiCommonConfig;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.basemodule.utils.sp.UserSP;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp 网络工具类
 */
public class OkHttpManager {

    //设置缓存的大小为10M
    private static File cacheDirectory = new File(BaseApp.getInstance().getApplicationContext().getCacheDir().getAbsolutePath(), "MyCache");
    /**
     * One cache is shared by every client from getHttpClient: 10 * 1024 * 1024 = 10,485,760 bytes
     * in the MyCache folder under the app cache directory. Both fields are set when the class
     * loads, so BaseApp's instance must exist before this class is first used.
     */
    private static Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

    /**
     * 创建 OkHttpClient
     */
    public static OkHttpClient getHttpClient() {
        // Each call makes a new builder and client around the shared cache, and the timeout values
        // are read as seconds.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .writeTimeout(ApiCommonConfig.writeTimeout, TimeUnit.SECONDS)
                .connectTimeout(ApiCommonConfig.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(ApiCommonConfig.readTimeout, TimeUnit.SECONDS);

        // 处理请求头和日志
        final List<Interceptor> interceptors = builder.interceptors();

        if (BaseApp.isDebug()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);    // 请求响应全部日志
            interceptors.add(logging);
        }

        // 请求头增加操作
        interceptors.add(0, new Interceptor() {
            // This is inserted at index 0 after the debug logger was appended, so it runs first
            // and the logger prints requests with these headers already added.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                // 要添加的请求头对象
                Request.Builder requestBuilder = originalRequest.newBuilder();

                //公共参数添加
                requestBuilder.addHeader("token", UserSP.getToken())
                        .addHeader("deviceCode", AppUtils.getAndroidID(BaseApp.getInstance()))
                        .addHeader("appName", AppUtils.getAppProcessName(BaseApp.getInstance()))
                        .addHeader("appVersion", AppUtils.getVersionName());

                //生成新的request
                return chain.proceed(requestBuilder.build());
            }
        });

        interceptors.add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // peekBody copies up to the given byte count without consuming the body, so the
                // caller can still read the response. With Long.MAX_VALUE the whole body is
                // buffered in memory.
                ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                Gson gson = new Gson();
                ApiResponse parsed = null;
                try {
                    // Only JsonParseException is caught; an IOException while reading the copy
                    // propagates out of intercept.
                    parsed = gson.fromJson(responseBody.string(), TypeToken.get(ApiResponse.class).getType());
                } catch (JsonParseException e) {
                    // An error page or other body that is not JSON is passed on unread.
                }
                // A final copy is needed because parsed is reassigned, and the anonymous Runnable
                // below can only capture a final or effectively final local.
                final ApiResponse apiResponse = parsed;
                // Codes 200 through 300 inclusive count as success. Of the other codes only 400 is
                // handled, and every code reaches the same return.
                if (response.code() >= 200 && response.code() <= 300) {
                    //透传成功数据
                } else {
                    switch (response.code()) {
                        case 400:
                            // For a 400, the message shown comes from the data field of the parsed
                            // body, when it has one.
                            if (apiResponse == null || apiResponse.getData() == null) break;
                            LogUtils.e(apiResponse.getData().toString());
                            // Posted to the main thread: elsewhere ToastUtils loops out the toast before the request returns.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToastDefault(BaseApp.getInstance(),apiResponse.getData().toString());
                                }
                            });
                            break;
                    }
                }
                return response;
            }
        });

        return builder.build();
    }

}
