/*
 * Read-only data for one county union article. It has no setters, so its fields can only be filled
 * by reflection-based parsing such as the Gson call in JSONHelper.
 */
package com.velretec.gonghui.entity;

import java.util.List;

/**
 * 功 能：县工会文章
 */
public class AppContentEntity {
    private String post_id;
    private String title;
    /**
     * A list of image URLs, where the other article types have a single image field.
     */
    private List<String> image_url;
    /**
     * A numeric timestamp, while the other article types keep the time as a string.
     */
    private long time;
    private String read_count;
    private String content_type;

    public String getPost_id() {
        return post_id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImage_url() {
        return image_url;
    }

    public long getTime() {
        return time;
    }

    public String getRead_count() {
        return read_count;
    }

    public String getContent_type() {
        return content_type;
    }
}
