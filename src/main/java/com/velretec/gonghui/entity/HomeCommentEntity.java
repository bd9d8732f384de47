/*
 * One comment row as mutable public fields: avatar URL, name, text and time.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：详情页评论
 */
public class HomeCommentEntity {
    public String imageUrl;
    public String name;
    public String comment;
    public String time;
}
