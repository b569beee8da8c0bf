/*
 * Lists the states a review can be in; each constant carries a Chinese label that getNameZh
 * returns for display.
 */
package com.valtavan.baselibrary.model.appoint;

/**
 * 内容描述：评论状态枚举
 */
public enum EvaluateionEnum {
    EXPIRED("已超时"), CAN_EVALUTE("可评价"), CAN_MODITY("可修改"),CAN_VIEW("可查看"),CAN_NOT_EVALUTE("不可评价");

    private String nameZh;
    
    private EvaluateionEnum(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameZh() {
        return nameZh;
    }
}
