/*
 * One search result article. Its thumbnail key is thumb, unlike thumb_weiba or image_url in the
 * other article types.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：搜索到的文章
 */
public class SearchArticleEntity {
    private String post_id;
    private String title;
    private String thumb;
    private String post_time;
    private String read_count;

    public String getPost_id() {
        return post_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPost_time() {
        return post_time;
    }

    public String getRead_count() {
        return read_count;
    }
}
