/*
 * Response envelope with a status code, a message and a data payload whose type is the parameter
 * T.
 */
package com.velretec.gonghui.model;

/**
 * 功 能：接口返回的基础模型，data 为任意类型
 */
public class BaseBaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
