/*
 * One page of the guide. pageCount tells how many pages exist, and the two lists carry the
 * content. All of it is read-only, and a field is null or 0 when it was not filled.
 */
package com.valtavan.androidclient.pojo.newhouse.module.response;

import com.valtavan.androidclient.pojo.newhouse.module.model.NewHouseNews;
import com.valtavan.androidclient.pojo.newhouse.module.model.NewOpenNewHouse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新房导购一页：新开楼盘（列表头部）、导购资讯（列表行）和总页数。
 */
public class NewHouseGuideResponse implements Serializable {

    /**
     * 0 when it was not filled.
     */
    private int pageCount;
    /**
     * Keep the spelling newoOpenNewhouseList as it stands, because renaming the field or its
     * getter can break reflective mapping and the callers.
     */
    private ArrayList<NewOpenNewHouse> newoOpenNewhouseList;
    private ArrayList<NewHouseNews> newHouseNewsList;

    public int getPageCount() {
        return pageCount;
    }

    public ArrayList<NewOpenNewHouse> getNewoOpenNewhouseList() {
        return newoOpenNewhouseList;
    }

    public ArrayList<NewHouseNews> getNewHouseNewsList() {
        return newHouseNewsList;
    }
}
