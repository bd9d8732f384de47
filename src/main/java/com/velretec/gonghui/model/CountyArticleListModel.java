package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.AppContentEntity;
import com.velretec.gonghui.model.base.BaseListModel;

/**
 * 功 能： 获取县工会首页文章列表数据
 */
public class CountyArticleListModel extends BaseListModel<AppContentEntity> {
}
