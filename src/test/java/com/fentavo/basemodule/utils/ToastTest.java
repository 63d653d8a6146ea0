/*
 * Checks two behaviours of ToastUtils under Robolectric. First, asking for a toast from a plain
 * worker thread still lets that thread run to its end. Second, on an xxhdpi screen, font sizes
 * given in dp come out equal to a single dp-to-px conversion.
 */
package com.fentavo.basemodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    /** 没有 Looper 的工作线程上弹出提示后，线程照常往下走 */
    @Test
    public void toastFromAWorkerThreadReturns() throws Exception {
        // The lambda runs on a new thread that has no Looper prepared; the test only checks that
        // the call lets the thread finish.
        Thread worker = new Thread(() -> ToastUtils.showToastDefault(RuntimeEnvironment.getApplication(), "后台完成"));
        worker.start();
        // Each round advances the main looper by one second and then waits up to 50 ms for the
        // worker, so anything posted to the main thread can run. There are at most 100 rounds, and
        // the loop ends early once the worker has stopped.
        for (int i = 0; i < 100 && worker.isAlive(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            worker.join(50);
        }
        assertFalse(worker.isAlive());
    }

    /** 以 dp 给的字号在高密度屏上只换算一次 */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void textSizesAreScaledOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showToast(context, "提示", "#FFFFFF", "#333333");
        // The first child of the toast view must match one dip2px of 12; the 0.5 px delta absorbs
        // rounding.
        assertEquals(AppUtils.dip2px(context, 12), textSize(0), 0.5f);
        // The size 14 is passed in explicitly here, and the check reads the second child of the
        // toast view rather than the first.
        ToastUtils.showIconToastMessage(context, "提示", 0, "#FFFFFF", 14, "#333333");
        assertEquals(AppUtils.dip2px(context, 14), textSize(1), 0.5f);
    }

    private static float textSize(int child) {
        // This assumes the latest toast's view is a ViewGroup whose child at the given index is a
        // TextView; getTextSize returns pixels.
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(child)).getTextSize();
    }
}
