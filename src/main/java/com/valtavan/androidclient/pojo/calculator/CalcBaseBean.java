/*
 * Serializable holder of three strings (a description, a percent and a value). They can only be
 * read through getters, and nothing in this class assigns them.
 */
package com.valtavan.androidclient.pojo.calculator;

public class CalcBaseBean implements java.io.Serializable {

    private String desc;
    private String percent;
    private String value;

    public String getDesc() {
        return desc;
    }

    public String getPercent() {
        return percent;
    }

    public String getValue() {
        return value;
    }
}
