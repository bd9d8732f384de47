/*
 * Article detail holding the title, post time, body content and author. The author's avatar sits
 * two levels down, in user.extend_attribute.avatar. Either level may be null when unset, so
 * reading the avatar needs a null check on user and on extend_attribute.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：文章详情
 */
public class ContentDetailData {
    private String title;
    private String post_time;
    private String content;
    private User user;

    public String getTitle() {
        return title;
    }

    public String getPost_time() {
        return post_time;
    }

    public String getContent() {
        return content;
    }

    public User getUser() {
        return user;
    }

    /**
     * 作者
     */
    public static class User {
        private String uname;
        private ExtendAttribute extend_attribute;

        public String getUname() {
            return uname;
        }

        public ExtendAttribute getExtend_attribute() {
            return extend_attribute;
        }
    }

    /**
     * Extra author attributes; the avatar is the only one held.
     */
    public static class ExtendAttribute {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
