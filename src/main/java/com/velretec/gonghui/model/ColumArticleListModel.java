package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.ColumArticleEntity;
import com.velretec.gonghui.model.base.BaseModel;

/**
 * 功 能： 获取栏目文章列表
 */
public class ColumArticleListModel extends BaseModel<ColumArticleEntity> {
}
