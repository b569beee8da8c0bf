/*
 * Two constants, each pairing a request parameter key with a display label; the constructor stores
 * both and the getters return them.
 */
package com.valtavan.androidclient.pojo.school;

public enum GradeEnum {
    PRIMARY_SCHOOL("w1", "小学"),
    MIDDLE_SCHOOL("w2", "初中");

    private String desc;
    private String paramKey;

    GradeEnum(String paramKey, String desc) {
        this.paramKey = paramKey;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getParamKey() {
        return paramKey;
    }
}
