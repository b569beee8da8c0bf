package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;

/**
 * 用于表示学区房筛选结果.
 */
public class XueQuHouseChoiceHistory extends ChoiceHistory {

    /**
     * 类型，初中，高中，小学，幼儿园
     */
    @DatabaseField
    public String schoolType;

}
