/*
 * Test helper that starts one BackendServer per class loader and points ApiCommonConfig.baseUrl at
 * it. It also offers Robolectric helpers for clicks, main-looper waiting and toast text.
 */
package com.fentavo.basemodule.network;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentavo.server.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * 测试用：启动后台替身（每个沙箱一次）并让应用的请求发往它。须在 NetWorks 首次加载前调用，
 * 除非 api.baseUrl 已在 JVM 启动时指向本机端口（此时在该端口启动）。
 */
public class Backend {
    private static BackendServer server;

    public static synchronized BackendServer get() throws IOException {
        if (server == null) {
            String url = System.getProperty("api.baseUrl");
            try {
                // Port 0 asks the system for any free port; otherwise the port from api.baseUrl is
                // reused, so a base URL fixed at JVM start still reaches the server.
                server = new BackendServer(url == null ? 0 : URI.create(url).getPort());
            } catch (BindException e) {
                // 另一沙箱（别的 @Config）已占用该端口；本沙箱的 NetWorks 尚未加载，用空闲端口
                server = new BackendServer(0);
            }
            ApiCommonConfig.baseUrl = server.url();
        }
        return server;
    }

    /** 上一个测试若在点击后未跑主线程（如断言失败），ButterKnife 的静态防连点标志会一直关着 */
    public static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the target.
        enabled.setBoolean(null, true);
    }

    /** 运行主线程消息直到条件成立（最多 10 秒） */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 passes of 20 ms give the 10-second cap; if the condition never holds, the method
        // returns quietly and the caller's assertion reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** ToastUtils 的自定义 Toast 上的文字 */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toastText(toast);
    }

    public static String toastText(Toast toast) {
        // Assumes the toast's view is a group whose first child is the TextView.
        return ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }
}
