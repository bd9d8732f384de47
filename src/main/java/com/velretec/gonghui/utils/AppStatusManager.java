/*
 * Process-wide holder of one status int, created eagerly and read or written through getInstance.
 */
package com.velretec.gonghui.utils;

/**
 * 功 能：记录应用状态（-1 被强制回收，2 正常）
 */
public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    /**
     * Starts at -1, so a newly created process reports -1 until something sets the status.
     */
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
