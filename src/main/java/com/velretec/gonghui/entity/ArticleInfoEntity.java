/*
 * Read-only data for one article inside a column group. Its thumbnail key is thumb_weiba, and the
 * post time and read count stay strings.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：分组中的文章
 */
public class ArticleInfoEntity {
    private String post_id;
    private String title;
    private String thumb_weiba;
    private String post_time;
    private String read_count;

    public String getPost_id() {
        return post_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb_weiba() {
        return thumb_weiba;
    }

    public String getPost_time() {
        return post_time;
    }

    public String getRead_count() {
        return read_count;
    }
}
