/*
 * Response envelope whose data is a plain list of T, plus a code, a message and a success flag.
 * data stays null when unset.
 */
package com.velretec.gonghui.model.base;

import java.util.List;

/**
 * 功 能：data 为列表的返回模型
 */
public class BaseListModel<T> {
    private int code;
    private String msg;
    private boolean success;
    private List<T> data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
