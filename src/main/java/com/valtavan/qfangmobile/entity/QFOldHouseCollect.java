package com.valtavan.qfangmobile.entity;

/**
 * 二手房、出租房收藏的共同model
 */
public class QFOldHouseCollect extends QFCollect {

}
