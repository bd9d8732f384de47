/*
 * A column group with its id and name, plus its articles as ArticleInfoEntity items. art_list is
 * null when parsing leaves it unset.
 */
package com.velretec.gonghui.entity;

import java.util.List;

/**
 * 功 能：栏目分组及其文章
 */
public class ColoumListInfoEntity {
    private String weiba_id;
    private String weiba_name;
    private List<ArticleInfoEntity> art_list;

    public String getWeiba_id() {
        return weiba_id;
    }

    public String getWeiba_name() {
        return weiba_name;
    }

    public List<ArticleInfoEntity> getArt_list() {
        return art_list;
    }
}
