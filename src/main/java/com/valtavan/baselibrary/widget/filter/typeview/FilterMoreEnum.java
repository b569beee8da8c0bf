/*
 * A fixed table of filter groups in which each constant pairs a display title with the request
 * parameter its choice is sent under.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

/** The groups of the "more" filter: the title shown over each group and the request parameter it sets. */
public enum FilterMoreEnum {
    /**
     * Several constants share both title and key (area, direction and decoration), and others
     * share a key (unitPrice, price). A group is therefore identified by its constant, and any
     * lookup from key back to constant has to expect more than one match.
     */
    FILTER_MORE_AREA("面积", "area"),
    FILTER_MORE_FEATURES("特色", "features"),
    FILTER_MORE_DECORATION("装修", "decoration"),
    FILTER_MORE_AGE("房龄", "houseAge"),
    FILTER_MORE_LOUCENG("楼层", "floor"),
    FILTER_MORE_ORIENTATION("朝向", "direction"),
    FILTER_MORE_HOUSE_USE_TYPE("用途", "propertyType"),
    FILTER_MORE_HEATING("供暖", "heating"),
    FILTER_MORE_ELEVATOR("电梯", "elevator"),
    FILTER_MORE_RENT_TYPE("出租方式", "rentType"),
    FILTER_HOUSE_UNIT_PRICE("单价", "unitPrice"),
    FILTER_HOUSE_TOTAL_PRICE("总价", "price"),
    FILTER_HOUSE_RENT_PRICE("租金", "rentPrice"),
    FILTER_HOUSE_SALE_STATUS("销售状态", "saleStatus"),
    FILTER_HOUSE_SALE_PROPERTY("物业类型", "saleProperty"),
    FILTER_HOUSE_POINT("卖点", "point"),
    FILTER_HOUSE_TYPE("户型", "layout"),
    FILTER_NEWHOUSE_DECORATION("装修", "decoration"),
    FILTER_OFFICE_RENT_UNIT_PRICE("租金单价", "unitPrice"),
    FILTER_OFFICE_MONTH_RENT_PRICE("月租金", "price"),
    FILTER_OFFICE_TYPE("写字楼类型", "officeType"),
    FILTER_SCHOOL_PROPERTY("学校性质", "schoolProperty"),
    FILTER_SCHOOL_FEATURE("学校特色", "schoolFeature"),
    FILTER_TOTAL_AREA("面积", "area"),
    FILTER_TOTAL_DIRECTION("朝向", "direction"),
    FILTER_ROOM_ORIENTATION("朝向", "direction");

    /**
     * Both values are set once by the constructor; the enum holds no changeable state.
     */
    private final String desc;
    private final String paramkey;

    FilterMoreEnum(String desc, String paramkey) {
        this.desc = desc;
        this.paramkey = paramkey;
    }

    /** Title of the group. */
    public String getDesc() {
        return desc;
    }

    /** Name of the request parameter the group's choice is sent in. */
    public String getParamkey() {
        return paramkey;
    }
}
