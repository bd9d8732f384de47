/*
 * One matrix detail entry holding a name, a time and a comment, all kept as strings.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：矩阵详情条目
 */
public class MatrixDetilData {
    private String name;
    private String time;
    private String comment;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getComment() {
        return comment;
    }
}
