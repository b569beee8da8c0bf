/*
 * Two kinds of filter region: a city district category or a block.
 */
package com.valtavan.baselibrary.model.newhouse.module.model;

public enum FilterRegionType {
    city,//城区（分类）
    region//板块
}
