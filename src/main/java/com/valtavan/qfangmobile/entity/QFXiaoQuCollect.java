package com.valtavan.qfangmobile.entity;

/**
 * 小区数据库model
 */
public class QFXiaoQuCollect extends QFCollect {


}
