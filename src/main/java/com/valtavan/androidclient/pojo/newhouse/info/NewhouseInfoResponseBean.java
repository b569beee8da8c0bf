/*
 * Pairs a tab type string with the InfoPageBean holding that tab's template slots; both are plain
 * Serializable fields that stay null until set.
 */
package com.valtavan.androidclient.pojo.newhouse.info;

import java.io.Serializable;

public class NewhouseInfoResponseBean implements Serializable {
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
