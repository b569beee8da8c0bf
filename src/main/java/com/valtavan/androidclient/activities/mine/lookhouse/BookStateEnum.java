/*
 * Lists the states of a house-viewing booking, each carrying a Chinese display label that
 * getNamezh returns.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

public enum BookStateEnum {
    BOOKED("已预约"), WAIT_LEAD("待看房"), ALREADY_LEAD("已看房"),
    CANCELING("取消中"), CANCELED("已取消"), CLOSED("预约关闭");
    private String stateStr;
    BookStateEnum(String str) {
        stateStr = str;
    }
    public String getNamezh() {
        return stateStr;
    }
}
