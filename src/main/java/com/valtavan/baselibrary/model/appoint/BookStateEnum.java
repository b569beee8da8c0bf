/*
 * Lists the states a booking can be in, each carrying the Chinese label that getNamezh returns for
 * display.
 */
package com.valtavan.baselibrary.model.appoint;

public enum BookStateEnum {
    BOOKED("已预约"), WAIT_LEAD("待看房"), ALREADY_LEAD("已看房"),
    CANCELING("取消中"), CANCELED("已取消"), CLOSED("预约关闭");

    private String stateStr;
    private BookStateEnum(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getNamezh() {
        return stateStr;
    }
}
