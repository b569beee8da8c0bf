/*
 * Carries a new-house detail section as two string lists, head titles and info lines, both
 * settable and held in a Serializable bean.
 */
package com.valtavan.androidclient.pojo.newhouse;

import java.io.Serializable;
import java.util.List;

public class NewHouseAllDetailBean implements Serializable {

    private List<String> headTitles;
    private List<String> infoList;

    public List<String> getHeadTitles() {
        return headTitles;
    }

    public List<String> getInfoList() {
        return infoList;
    }

    public void setHeadTitles(List<String> headTitles) {
        this.headTitles = headTitles;
    }

    public void setInfoList(List<String> infoList) {
        this.infoList = infoList;
    }

    /**
     * Prints both lists through string concatenation, so a null list shows as null rather than
     * throwing.
     */
    @Override
    public String toString() {
        return "NewHouseAllDetailBean{" +
                "headTitles=" + headTitles +
                ", infoList=" + infoList +
                '}';
    }
}
