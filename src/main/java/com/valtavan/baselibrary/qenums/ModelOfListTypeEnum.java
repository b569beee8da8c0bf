/*
 * Each constant carries fixed title, bizType and id values that are read only through getters.
 */
package com.valtavan.baselibrary.qenums;

/**
 * The tabs of a house list block on a detail page (a garden's or an agent's houses): houses on
 * sale, for rent, the deals of sale and rent, and offices for sale or rent. Each tab has its title,
 * the bizType its list is asked for with, and the view id of its tab button.
 */
public enum ModelOfListTypeEnum {
    SALING("在售", "SALE", 1001),
    RENTING("在租", "RENT", 1002),
    /**
     * SALEDEAL and RENTDEAL share the title 成交 and differ only by bizType. The office tabs reuse
     * SALE and RENT, so bizType alone does not tell the tabs apart.
     */
    SALEDEAL("成交", "SALE", 1003),
    RENTDEAL("成交", "RENT", 1004),
    OFFICESALING("写字楼出售", "SALE", 1005),
    OFFICERENTING("写字楼出租", "RENT", 1006);

    private final String title;
    private final String bizType;
    private final int id;

    ModelOfListTypeEnum(String title, String bizType, int id) {
        this.title = title;
        this.bizType = bizType;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getBizType() {
        return bizType;
    }

    /** Id of the tab's button (distinct for each tab, so a radio group can check it). */
    public int getId() {
        // The values run from 1001 to 1006, one per constant.
        return id;
    }
}
