/*
 * Wraps overridePendingTransition for the two slide directions. It takes effect only when called
 * right after startActivity or finish on that activity.
 */
package com.velretec.gonghui.utils;

import android.app.Activity;

import com.velretec.gonghui.R;

/**
 * 功 能：界面切换动画
 */
public class AnimationUtil {
    /**
     * 新界面从右侧进入
     */
    public static void setAnimationOfRight(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * 返回时界面向右侧退出
     */
    public static void setAnimationOfLeft(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
