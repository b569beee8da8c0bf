/*
 * Holds the property an article is about. The class has no setters and no constructor, so its
 * fields stay null unless something fills them by reflection, such as deserialization.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资讯所讲的楼盘：楼盘（id 用于打开新房详情）、售楼电话和团购优惠。
 */
public class NewHouse implements Serializable {

    private String tel;
    private GardenOfListItemBean garden;
    /**
     * Null until it is filled, so a caller must check it before iterating.
     */
    private ArrayList<GroupBuy> groupBuyList;

    public String getTel() {
        return tel;
    }

    public GardenOfListItemBean getGarden() {
        return garden;
    }

    public ArrayList<GroupBuy> getGroupBuyList() {
        return groupBuyList;
    }
}
