/*
 * Pairs the text shown for a default overseas filter choice (desc) with the value sent for it
 * (value). Both start null, and only the setters change them.
 */
package com.valtavan.androidclient.pojo.abroad;

import java.io.Serializable;

/**
 * 海外筛选项的默认值
 */
public class DefBean implements Serializable {

    private String desc;
    private String value;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
