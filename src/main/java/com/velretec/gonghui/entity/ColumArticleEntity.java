/*
 * One column article row. ColumArticleListFragment reads its post_id to open the detail screen.
 * Here the image key is image_url and the time is a string.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：栏目文章
 */
public class ColumArticleEntity {
    private String post_id;
    private String title;
    private String image_url;
    private String post_time;
    private String read_count;

    public String getPost_id() {
        return post_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPost_time() {
        return post_time;
    }

    public String getRead_count() {
        return read_count;
    }
}
