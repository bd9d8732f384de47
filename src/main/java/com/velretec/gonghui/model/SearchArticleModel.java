package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.SearchArticleEntity;
import com.velretec.gonghui.model.base.BaseListModel;

/**
 * 功 能：搜索文章模型
 */
public class SearchArticleModel extends BaseListModel<SearchArticleEntity> {
}
