package com.velretec.gonghui.model;

import com.velretec.gonghui.entity.CarouselPicEntity;
import com.velretec.gonghui.model.base.BaseListModel;

//轮播图数据
public class CarouselListModel extends BaseListModel<CarouselPicEntity> {
}
