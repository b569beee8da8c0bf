/*
 * Row wrapper for a multi-type list adapter: each item carries a view-type code from the constants
 * below, an optional span size and an untyped content object. getItemType, required by
 * MultiItemEntity, returns the stored code so the adapter can pick a layout per row.
 */
package com.valtavan.androidclient.pojo.rent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RentListMultipleItem implements MultiItemEntity {
    //列表数据普通样式
    public static final int normal_lv = 1;
    public static final int changeDatasource = 2;
    //修改客户户型匹配要求
    public static final int change_house_type = 3;
    public static final int split_like = 4;
    public static final int recommend = 5;
    public static final int Header = 6;

    public static final int COMMUTING = 7;

    public static final int EMPTY = 8;

    public static final int EMPTY_NOTHING = 9;
    public static final int FILTER_SUBSCRIBE = 10;
    /**
     * Fixed at construction, since no setter exists for it.
     */
    private int itemType;
    private int spanSize;
    private Object content;


    /**
     * spanSize stays 0 with this constructor until setSpanSize is called.
     */
    public RentListMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }
    /**
     * Leaves content null, so getContent returns null until setContent runs.
     */
    public RentListMultipleItem(int itemType, int spanSize) {
       this.itemType =itemType;
       this.spanSize=spanSize;
    }
    public RentListMultipleItem(int itemType,int   spanSize,Object content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }


    public Object getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
