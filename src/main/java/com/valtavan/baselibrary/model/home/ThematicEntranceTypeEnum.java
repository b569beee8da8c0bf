/*
 * Defines the set of themed entrance kinds. Each constant carries a display title, a short
 * tagline, a house-category label and a hex color string, all set once through the constructor.
 * Only the title can be read from outside the enum.
 */
package com.valtavan.baselibrary.model.home;

public enum ThematicEntranceTypeEnum {
    JIANGJIA("降价急售", "捡漏速看", "二手", "#FFAF68"),
    JINGXUAN("精选新盘", "尽享新生活", "新房", "#CDA412"),
    /**
     * This tagline holds a "{1}" placeholder that nothing in this enum fills in.
     */
    SHENSHUI("省税好房", "最高省{1}万", "二手", "#6988AB"),
    GANGXU("刚需盘", "上车首选", "二手", "#4B72A1"),
    GAISHAN("改善住宅", "成熟配套社区", "二手", "#C0A35A"),
    HAOZHAI("豪宅", "甄选品质住宅", "二手", "#AC9420"),
    QIANGSHOU("抢手房源", "大家都在看", "二手", "#FF9C34"),
    REMEN("热门区域", "区域房源推荐", "二手", "#FFBA60"),
    TUIJIAN("为你推荐", "为你推荐", "二手", "#FFBA60");

    private final String title;
    private final String desc;
    private final String houseType;
    private final String color;

    ThematicEntranceTypeEnum(String title, String desc, String houseType,String color) {
        this.title = title;
        this.desc = desc;
        this.houseType = houseType;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }
}
