package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.ContentDetailData;

/**
 * 功 能：获取文章内容详情页数据
 */
public class ContentsDetailModel extends BaseBaseModel<ContentDetailData> {
}
