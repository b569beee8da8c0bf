/*
 * Fixed set of home-menu entry constants with no fields or methods, so only names and declaration
 * order carry meaning.
 */
package com.valtavan.androidclient.pojo.qfenum;

public enum HomeMenuEnum {
    SALE,
    NEWHOUSE,
    RENT,
    OFFICE,
    HW_HOMEKIT,
    SCHOOL_HOUSE,
    MAP_HOUSE,
    ENTRUST,
    TRANSACTION,
    EVALUATE_HOUSE,
    METRO,
    GARDEN,
    GROUPBUY,
    PURCHASE_QUALIFICATION,
    FIND_HOUSE,
    SELECT_HOUSE,
    CALCULATOR_TAX,
    CALCULATOR,
    APARTMENT,
    BAIKE,
    DAWANQU
}
