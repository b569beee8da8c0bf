package com.valtavan.androidclient.activities.collection;

/**
 * Item type codes run from 1 to 15. Callers match enum names case-insensitively against server
 * room-type strings.
 */
public enum CollectTypeEnum {
    SALE(1, "二手房"), // 二手房
    NEWHOUSE(2, "新房"), //新房
    GARDEN(3, "小区"), // 小区
    SCHOOL(4, "学校"), //学校
    RENT(5, "租房"), // 租房
    APARTMENT(6, "公寓"),//公寓
    OFFICE(7, "写字楼"),//写字楼
    OFFICEGARDEN(8, "写字楼小区"),//写字楼小区
    HWNEWHOUSE(9, "海外新房"),//海外新房
    HWSALE(10, "海外二手房"),//海外二手房
    OFFICESALE(11, "写字楼在售"), //写字楼在售
    OFFICERENT(12, "写字楼在租"), //写字楼在租
    HAIWAI(13, "海外"), //海外
    /**
     * This is not a house category but an operation marker sharing the same code space.
     */
    DELETE_OPERATE(14, "删除操作"), //删除操作
    /**
     * 商业租赁: shown as a web page (the tab's url) instead of a native list.
     */
    SYZL(15, "商业租赁");

    private int itemType;
    private String nameZh;

    CollectTypeEnum(int itemType, String nameZh) {
        this.itemType = itemType;
        this.nameZh = nameZh;
    }

    /** 类型的中文名, 用作标签页标题 */
    public String getNameZh() {
        return nameZh;
    }

    public int getItemType() {
        return itemType;
    }

}
