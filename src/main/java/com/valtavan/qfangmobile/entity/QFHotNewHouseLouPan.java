package com.valtavan.qfangmobile.entity;

/**
 * 新房楼盘实体
 */
public class QFHotNewHouseLouPan extends QFNewHouseLouPanListResult.NewHouseList {
}
