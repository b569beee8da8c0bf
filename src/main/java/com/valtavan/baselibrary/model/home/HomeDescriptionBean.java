/*
 * Carries a name, value, description, subtitle and link as strings. Only url can be set through a
 * method; the other fields have getters alone. toString prints name, value and desc but not
 * subTitle or url.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

/**
 * Function:日均/日涨/日变 说明参数
 */

public class HomeDescriptionBean implements Serializable {

    private String name;
    private String value;
    private String desc;
    private String subTitle;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "HomeDescriptionBean{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
