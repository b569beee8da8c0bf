/*
 * Lists the evaluation states of a house viewing, each carrying a Chinese display label that
 * getNameZh returns.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

public enum EvaluateionEnum {
    EXPIRED("已超时"), CAN_EVALUTE("可评价"),CAN_MODITY("可修改"), CAN_VIEW("可查看"), CAN_NOT_EVALUTE("不可评价");
    private String nameZh;
    EvaluateionEnum(String nameZh) {
        this.nameZh = nameZh;
    }
    public String getNameZh(){
        return nameZh;
    }

}
