/*
 * Robolectric tests for how CallBackObserver reports request failures. One test starts a local
 * HttpServer whose paths answer with chosen status codes, bodies and delays, posts a feedback
 * request to each through a Retrofit client, and checks the toast text that follows. The other
 * test calls onFail directly with a result carrying code 500. The shared view does nothing, so
 * only toasts reveal the outcome.
 */
package com.fentavo.basemodule.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.FeedBackModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.request.RequestService;
import com.fentavo.basemodule.network.retrofit.RetrofitClient;
import com.fentavo.basemodule.tools.Tools;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final DataContract.View<Object> view = new DataContract.View<Object>() {
        public void setPresenter(DataContract.Presenter presenter) {
        }

        public void showLoading() {
        }

        public void dismissLoading() {
        }

        public void showDataInfo(Object data) {
        }
    };

    @Test
    public void failuresShowCallBackObserverToasts() throws Exception {
        HttpServer faults = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        faults.setExecutor(Executors.newCachedThreadPool());
        answer(faults, "/e500/", 500, "{\"code\":500,\"message\":\"服务异常\"}", 0);
        answer(faults, "/garbage/", 200, "<html>oops</html>", 0);
        answer(faults, "/slow/", 200, "{\"code\":200}", 3000);
        answer(faults, "/e400/", 400, "{\"code\":400,\"message\":\"参数错误\",\"data\":\"手机号格式不正确\"}", 0);
        answer(faults, "/e400empty/", 400, "", 0);
        answer(faults, "/page502/", 502, "<html>Bad Gateway</html>", 0);
        faults.start();
        String base = "http://127.0.0.1:" + faults.getAddress().getPort();
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // first post gets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        int readTimeout = ApiCommonConfig.readTimeout;
        // A read timeout of 1 is shorter than the 3000 ms delay on /slow/, which makes that
        // request time out; the old value is restored in finally so that other tests are
        // unaffected.
        ApiCommonConfig.readTimeout = 1;
        try {
            assertEquals("连接错误", post("http://127.0.0.1:" + closedPort + "/"));
            assertEquals("连接超时", post(base + "/slow/"));
            assertEquals("网络问题", post(base + "/e500/"));
            assertEquals("解析数据失败", post(base + "/garbage/"));
            // 空的或非 JSON 的错误应答仍按状态码报告
            assertEquals("网络问题", post(base + "/e400empty/"));
            assertEquals("网络问题", post(base + "/page502/"));
            int before = ShadowToast.shownToastCount();
            post(base + "/e400/");
            // The 400 reply with a data field leads to two toasts, so the test waits for both and
            // compares them without regard to order.
            Backend.await(() -> ShadowToast.shownToastCount() == before + 2);
            List<String> texts = new ArrayList<>();
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().subList(before, before + 2)) {
                texts.add(Backend.toastText(toast));
            }
            assertTrue(texts.containsAll(Arrays.asList("手机号格式不正确", "网络问题")));
        } finally {
            ApiCommonConfig.readTimeout = readTimeout;
            faults.stop(0);
        }
    }

    /** onFail 按应答的 code 提示 */
    @Test
    public void failedResultShowsItsCodesMessage() {
        BaseModule<Object> busy = new BaseModule<>();
        busy.code = 500;
        // onFail is called directly, with no request, so the message comes only from busy.code.
        new CallBackObserver<BaseModule<Object>>(view, Tools.INT_ONE) {
            @Override
            public void onSuccess(BaseModule<Object> module) {
            }
        }.onFail(busy);
        assertEquals("系统繁忙，请稍后再试...", Backend.latestToast());
    }

    private static void answer(HttpServer server, String path, int status, String body, long delay) {
        server.createContext(path, exchange -> {
            try {
                // If the sleep is interrupted, the handler returns without sending a reply.
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // For the empty body the length is 0, which this server treats as chunked with no
            // data, still giving an empty body.
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
    }

    /** 像 FeedBackPresenter 那样发出请求，返回随后出现的 Toast 文字 */
    private String post(String baseUrl) throws Exception {
        String url = ApiCommonConfig.baseUrl;
        // baseUrl is changed only around create and then restored, so later requests and tests see
        // the original address.
        ApiCommonConfig.baseUrl = baseUrl;
        RequestService service = RetrofitClient.RetrofitClient().create(RequestService.class);
        ApiCommonConfig.baseUrl = url;
        // Counting before subscribing lets the wait below detect the toast that this request
        // causes.
        int toasts = ShadowToast.shownToastCount();
        // Work runs on the io scheduler and results come back on the main looper, which
        // Backend.await drives until a new toast appears.
        service.postFeedBack(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"detail\":\"x\"}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallBackObserver<FeedBackModule>(view, Tools.INT_ONE, true) {
                    @Override
                    public void onSuccess(FeedBackModule module) {
                    }
                });
        Backend.await(() -> ShadowToast.shownToastCount() > toasts);
        return Backend.latestToast();
    }
}
