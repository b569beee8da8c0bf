/*
 * Lists the jump targets and maps a target name read from data to one of them.
 */
package com.valtavan.baselibrary.qenums;

/** Where a banner or menu entry leads. */
public enum JumpEnum {
    URL, NEWHOUSE_LIST_PAGE, NEWHOUSE_DETAIL_PAGE, SALE_LIST_PAGE, SALE_DETAIL_PAGE, RENT_LIST_PAGE,
    RENT_DETAIL_PAGE, OFFICE_RENT_LIST_PAGE, OFFICE_RENT_DETAIL_PAGE, OFFICE_SALE_LIST_PAGE, OFFICE_SALE_DETAIL_PAGE,
    INFO_DETAIL_PAGE, NEWHOUSE_EXPRESS_DETAIL_PAGE, HOUSE_PRICE, EVALUATE_HOUSE, NOJUMP;

    /** The target named jumpType; NOJUMP when it is missing or unknown. */
    public static JumpEnum getJumpEnum(String jumpType) {
        if (jumpType == null) {
            return NOJUMP;
        }
        try {
            // valueOf needs the exact constant name, case included, so "url" or an empty string
            // throws and falls back to NOJUMP.
            return valueOf(jumpType);
        } catch (IllegalArgumentException e) {
            return NOJUMP;
        }
    }
}
