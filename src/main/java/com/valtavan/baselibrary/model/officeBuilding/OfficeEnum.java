/*
 * Three constants, each with a fixed description returned by getDesc; valueOf and name use RENT,
 * SALE and LOUPAN, not the descriptions.
 */
package com.valtavan.baselibrary.model.officeBuilding;

/** The office-building sections: offices to rent, offices for sale, office buildings (loupan). */
public enum OfficeEnum {
    RENT("写字楼出租"),
    SALE("写字楼出售"),
    LOUPAN("写字楼楼盘");

    private final String desc;

    OfficeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
