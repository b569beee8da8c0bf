/*
 * Lists six appointment states, each carrying a Chinese display label that getNamezh returns
 * unchanged.
 */
package com.valtavan.androidclient.pojo.appoint;

public enum BookStateEnum {

    BOOKED("已预约"), WAIT_LEAD("待看房"), ALREADY_LEAD("已看房"), CANCELING("取消中"),
    CANCELED("已取消"),CLOSED("预约关闭");
    private String stateStr;

    private BookStateEnum(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getNamezh() {
        return this.stateStr;
    }
}
