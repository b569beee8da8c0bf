/*
 * String keys for rent filter and subscription parameters as compile-time constants; the class
 * holds no state, and keys mix single letters with full words. Because the values are compile-time
 * constants, callers inline them, so changing a value means recompiling every user.
 */
package com.valtavan.androidclient.pojo.rent;

public class RentFilterSubscibeConstant {

    public static final String FILTER_HOUSE_REGION = "region";
    /**
     * 更多条件
     */
    //标签
    public static final String MORE_HOUSE_FEATURES = "t";
    //租房方式
    public static final String MORE_HOUSE_RENT_STYLE = "rentType";
    //房龄
    public static final String MORE_HOUSE_AGE = "g";
    //楼层状态
    public static final String MORE_HOUSE_LOUCENG = "floorCondition";
    //朝向
    public static final String MORE_HOUSE_ORIENTATION = "direction";
    //装修
    public static final String MORE_HOUSE_DECORATION = "r";


    //面积
    public static final String MORE_HOUSE_AREA = "a";
    //租金方式
    public static final String RENT_HOUSE_TYPE = "b";

    /**
     * Single price key, kept apart from the fromPrice and toPrice pair that follows.
     */
    public static final String RENT_HOUSE_PRICE = "p";
    //自定义租金
    public static final String RENT_HOUSE_FROM_PRICE = "fromPrice";
    public static final String RENT_HOUSE_TO_PRICE = "toPrice";

    /**
     * These two use snake_case values, unlike the single-letter and camelCase keys above.
     */
    public static final String RENT_PRICE_MAX = "rent_price_max";
    public static final String RENT_PRICE_MIN = "rent_price_min";

    //地铁
    public static final String METRO_LINE = "l";//地铁线
    public static final String METRO_STATION = "s";//地铁站

    public static final String METRO_STATION_LINE_ONLY = "metro_station_line_only";//订阅入口参数

}
