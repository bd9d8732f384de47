/*
 * One category item as mutable public fields: id, title and image URL.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：分类页条目
 */
public class HomeScrollEntity {
    public String id;
    public String title;
    public String imageUrl;
}
