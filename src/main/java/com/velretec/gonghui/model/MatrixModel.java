package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.MatrixData;

import java.util.List;

/**
 * 功 能：获取二维码
 */
public class MatrixModel extends BaseBaseModel<List<MatrixData>>{
}
