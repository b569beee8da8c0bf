/*
 * Wraps one row of a multi-type list: an itemType code taken from the constants below, an untyped
 * content object, and a span size. The adapter library reads the type through
 * MultiItemEntity.getItemType().
 */
package com.valtavan.androidclient.pojo.secondHandHouse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SecondMultipleItem implements MultiItemEntity {
    public static final int TYPE_NORMAL_HOUSE_ITEM = 1;
    public static final int TYPE_NEWHOUSE_ITEM = 2;
    public static final int TYPE_CHANGE_HOUSE_ITEM = 3;
    public static final int TYPE_CHANGE_DATASOURCE_ITEM = 4;
    public static final int TYPE_SPLIT_LINE_ITEM = 5;
    public static final int TYPE_SCHOOL_ITEM = 6;
    public static final int TYPE_GARDEN_ITEM = 7;
    public static final int TYPE_EMPTY = 8;
    public static final int TYPE_RECOMMEND = 9;

    /**
     * itemType is set by every constructor; the other two fields may be left at their defaults.
     */
    private int itemType;
    /**
     * content is left untyped, so readers must cast it according to itemType.
     */
    private Object content;
    private int spanSize;

    public SecondMultipleItem(int itemType,int spanSize, Object content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    /**
     * This constructor leaves spanSize at 0.
     */
    public SecondMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }

    /**
     * This constructor leaves content null, for rows such as a split line or an empty placeholder
     * that carry no data.
     */
    public SecondMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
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
