package com.valtavan.androidclient.pojo.newhouse.module.model;

/**
 * Description ：区域 地铁
 */

public enum RegionMetroTypeEnum {

    /**
     * Code that switches on these values or stores their ordinals depends on this order, so
     * appending is the safe way to add one.
     */
    REGION, //区域
    METRO, //地铁
    AROUND
}
