/*
 * Runs the app's start-up path by hand and prints what each tab shows. It gives the package a
 * signature, starts SplashActivity, and accepts the agreement dialog if it is showing. It then
 * lets the countdown run, builds MainActivity from the intent the splash started, and prints the
 * visible texts of every tab.
 */
package com.fentavo.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fentavo.basemodule.network.Backend;
import com.fentavo.calendar.ui.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 启动应用（不在测试命令中运行）：mvn test -Dtest=Launcher
 * Robolectric 按清单创建 CalendarApplication 和启动页，接受协议，倒计时结束进入主界面，打印三个标签页的内容。
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        System.out.println("后台替身：" + Backend.get().url());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives the package no signature, and the splash reads one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a")};

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog only shows while the agreement is unaccepted; the box must be checked before
        // tv_ok, or the dialog stays open.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_agreement)).setChecked(true);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        }
        // Four seconds covers the countdown, after which the splash starts the main page.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent intent;
        // Skips started intents that carry no component, such as permission requests.
        do {
            intent = shadowOf(splash).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Each tab is clicked and the looper idled, so its fragment is in realtabcontent before
        // the texts are collected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getChildTabViewAt(i).performClick();
            ShadowLooper.idleMainLooper();
            StringBuilder shown = new StringBuilder();
            texts(main.findViewById(R.id.realtabcontent), shown);
            // Prints the tab title in 【】 followed by the collected texts.
            System.out.println("【" + ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tv1)).getText() + "】" + shown);
        }
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE drops its whole subtree, and a
     * TextView with text is appended without going further down.
     */
    private static void texts(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
