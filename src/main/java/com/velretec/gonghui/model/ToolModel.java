package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.ToolData;

import java.util.List;

/**
 * 功 能：工具箱数据
 */
public class ToolModel extends BaseBaseModel<List<ToolData>> {
}
