/*
 * Carousel item with an image URL, a link URL and a title. It is Serializable so
 * OuterWebInfoActivity can receive it as the "data" Intent extra.
 */
package com.velretec.gonghui.entity;

import java.io.Serializable;

/**
 * 功 能：轮播图
 */
public class CarouselPicEntity implements Serializable {
    private String image_url;
    private String link_url;
    private String title;

    public String getImage_url() {
        return image_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getTitle() {
        return title;
    }
}
