/*
 * Lists three evaluation states of an entrustment, each carrying a Chinese label.
 */
package com.valtavan.baselibrary.model.entrust;

public enum EntrustEvaluateEnum {

    CANTEVALUTE("不可评价"), CANEVALUTE("可评价"), EVALUTED("已评价可查看");

    private String desc;

    private EntrustEvaluateEnum(String desc) {
        this.desc = desc;
    }
}
