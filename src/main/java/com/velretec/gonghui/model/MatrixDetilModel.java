package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.MatrixDetilData;

import java.util.List;

//获取二维码内容
public class MatrixDetilModel extends BaseBaseModel<List<MatrixDetilData>> {
}
