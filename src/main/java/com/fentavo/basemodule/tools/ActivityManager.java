/*
 * Singleton stack of live activities: BaseActivity pushes each one on create and removes it on
 * destroy, and finishAllActivity finishes every tracked one.
 */
package com.fentavo.basemodule.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈管理
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭全部界面
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared after the loop rather than inside it, so the stack is never modified while it is
        // being iterated.
        activityStack.clear();
    }
}
