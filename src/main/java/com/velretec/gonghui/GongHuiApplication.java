/*
 * Sets the default placeholder and error images for PicassoUtils.getInstance() when the app's
 * Application is created.
 */
package com.velretec.gonghui;

import android.app.Application;

import com.velretec.gonghui.utils.PicassoUtils;

/**
 * 功 能：应用启动时设置图片加载的默认占位图与失败图
 */
public class GongHuiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PicassoUtils.getInstance().setPlaceHolderImage(R.mipmap.ic_default);
        PicassoUtils.getInstance().setErrorImage(R.mipmap.ic_default);
    }
}
