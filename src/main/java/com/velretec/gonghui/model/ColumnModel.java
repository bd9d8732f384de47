package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.ColumnEntity;
import com.velretec.gonghui.model.base.BaseListModel;

//栏目模型
public class ColumnModel extends BaseListModel<ColumnEntity> {
}
