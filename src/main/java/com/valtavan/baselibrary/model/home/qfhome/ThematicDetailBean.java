/*
 * Groups a title, subtitle, description and update time with two lists, one of
 * ThematicDetailListBean items and one of ChangePriceTable rows. Both list getters return the
 * stored list itself, not a copy. Nothing here replaces a missing list with an empty one, so
 * callers must check for null before iterating.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import java.io.Serializable;
import java.util.List;

public class ThematicDetailBean implements Serializable {

    private String updateTime;
    private String title;
    private String desc;
    private String subTitle;
    private List<ThematicDetailListBean> list;
    private List<ChangePriceTable> changePriceTable;

    public List<ChangePriceTable> getChangePriceTable() {
        return changePriceTable;
    }

    public String getDesc() {
        return desc;
    }

    public List<ThematicDetailListBean> getList() {
        return list;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setChangePriceTable(List<ChangePriceTable> changePriceTable) {
        this.changePriceTable = changePriceTable;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<ThematicDetailListBean> list) {
        this.list = list;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Each list prints through its elements' own toString, so a list of two rows shows both full
     * row strings; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ThematicDetailBean{" +
                "updateTime='" + updateTime + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", list=" + list +
                ", changPriceTable=" + changePriceTable +
                '}';
    }
}
