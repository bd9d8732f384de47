/*
 * A column's id and name, read-only once filled by parsing.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：栏目
 */
public class ColumnEntity {
    private String weiba_id;
    private String weiba_name;

    public String getWeiba_id() {
        return weiba_id;
    }

    public String getWeiba_name() {
        return weiba_name;
    }
}
