/*
 * Response envelope whose data is a page object, plus a code, a message and a success flag. The
 * items can sit under either of two keys inside that page object.
 */
package com.velretec.gonghui.model.base;

import java.util.List;

/**
 * 功 能：data 为分页对象的返回模型，列表在 data.list 或 data.data 中
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private boolean success;
    private PageData<T> data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PageData<T> getData() {
        return data;
    }

    /**
     * Both fields have type List<T>. Whichever key the response lacks stays null, so a reader must
     * check both.
     */
    public static class PageData<T> {
        private List<T> list;
        private List<T> data;

        public List<T> getList() {
            return list;
        }

        public List<T> getData() {
            return data;
        }
    }
}
