/*
 * Chooses between the office layout and the general layout for showing rooms.
 */
package com.valtavan.baselibrary.model.base;

public enum DisplayRoomTypeEnum {

    /**
     * 写字楼类型
     */
    OFFICE_ROOM,

    /**
     * 普通类型
     */
    GENERAL_ROOM  ;
}
