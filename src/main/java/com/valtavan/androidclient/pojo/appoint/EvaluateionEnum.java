/*
 * Lists five evaluation states, each holding a fixed Chinese label set in the constructor and read
 * through getNameZh.
 */
package com.valtavan.androidclient.pojo.appoint;

/**
 * 评价状态
 */
public enum EvaluateionEnum {

    EXPIRED("已超时"), CAN_EVALUTE("可评价"), CAN_MODITY("可修改"),CAN_VIEW("可查看"),
    CAN_NOT_EVALUTE("不可评价");
    private String nameZh;

    private EvaluateionEnum(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameZh() {
        return this.nameZh;
    }
}
