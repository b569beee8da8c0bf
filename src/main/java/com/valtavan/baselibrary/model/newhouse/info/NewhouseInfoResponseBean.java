/*
 * Pairs a tab type text with the InfoPageBean shown under it as one serializable unit; both fields
 * start as null and have plain accessors.
 */
package com.valtavan.baselibrary.model.newhouse.info;

import java.io.Serializable;

public class NewhouseInfoResponseBean implements Serializable {

    /* 类型
     * */
    private String tabType;

    private InfoPageBean infoPageBean;

    public InfoPageBean getInfoPageBean() {
        return infoPageBean;
    }

    public String getTabType() {
        return tabType;
    }

    public void setInfoPageBean(InfoPageBean infoPageBean) {
        this.infoPageBean = infoPageBean;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
}
