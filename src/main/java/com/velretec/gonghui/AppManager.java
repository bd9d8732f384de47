/*
 * Holds a single process-wide stack of activities behind an eagerly built singleton. addActivity
 * pushes an activity, and removeActivity drops its first matching entry.
 */
package com.velretec.gonghui;

import android.app.Activity;

import java.util.Stack;

/**
 * 功 能：Activity 栈管理
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 销毁的Activity出栈
     */
    public void removeActivity(Activity activity) {
        // Removing an activity that is not on the stack changes nothing.
        activityStack.remove(activity);
    }
}
