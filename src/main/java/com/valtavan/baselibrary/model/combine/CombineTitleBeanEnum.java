/*
 * Names the four combined-search title tabs with Chinese labels and two sort ranks: sortLevel runs
 * 1 to 4 in declaration order, while gardenSortLevel ranks GARDEN 1, SALE 2, DEALHISTORY 3 and
 * NEWHOUSE 4.
 */
package com.valtavan.baselibrary.model.combine;

/**
 * 组合搜索标题
 */

public enum CombineTitleBeanEnum {

    SALE("二手房", 1, 2),
    NEWHOUSE("新房", 2, 4),
    DEALHISTORY("成交", 3, 3),
    GARDEN("小区", 4, 1);

    private String desc;
    private int sortLevel;
    private int gardenSortLevel;

    CombineTitleBeanEnum(String desc, int level, int gardenLevel) {
        this.desc = desc;
        this.sortLevel = level;
        this.gardenSortLevel = gardenLevel;
    }


    public String getDesc() {
        return desc;
    }

    public int getGardenSortLevel() {
        return gardenSortLevel;
    }

    public int getSortLevel() {
        return sortLevel;
    }
}
