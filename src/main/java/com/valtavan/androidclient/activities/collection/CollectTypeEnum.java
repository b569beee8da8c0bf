package com.valtavan.androidclient.activities.collection;

/**
 * Item type codes run from 1 to 14. Callers match enum names case-insensitively against server
 * room-type strings.
 */
public enum CollectTypeEnum {
    SALE(1), // 二手房
    NEWHOUSE(2), //新房
    GARDEN(3), // 小区
    SCHOOL(4), //学校
    RENT(5), // 租房
    APARTMENT(6),//公寓
    OFFICE(7),//写字楼
    OFFICEGARDEN(8),//写字楼小区
    HWNEWHOUSE(9),//海外新房
    HWSALE(10),//海外二手房
    OFFICESALE(11), //写字楼在售
    OFFICERENT(12), //写字楼在租
    HAIWAI(13), //海外
    /**
     * This is not a house category but an operation marker sharing the same code space.
     */
    DELETE_OPERATE(14); //删除操作

    private int itemType;

    CollectTypeEnum(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

}
