/*
 * One toolbox entry: a display name in uname, a target url and a logo image address.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：工具箱条目
 */
public class ToolData {
    private String uname;
    private String url;
    private String logo;

    public String getUname() {
        return uname;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }
}
