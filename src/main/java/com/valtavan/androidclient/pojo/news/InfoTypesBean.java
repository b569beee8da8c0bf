/*
 * A mutable pair of a request value and its display text. Both start null and are set by the
 * setters or by deserialization.
 */
package com.valtavan.androidclient.pojo.news;

import java.io.Serializable;

/**
 * 资讯类型：value 为请求参数，desc 为显示名称
 */
public class InfoTypesBean implements Serializable {

    private String value;
    private String desc;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
