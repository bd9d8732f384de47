package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.ColoumListInfoEntity;
import com.velretec.gonghui.model.base.BaseModel;

/**
 * 功 能：栏目分组 模型
 */
public class ColumnGroupListModel extends BaseModel<ColoumListInfoEntity> {
}
