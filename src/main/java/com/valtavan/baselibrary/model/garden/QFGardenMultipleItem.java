/*
 * Wraps any content object with a row type and a span size for a multi-type list adapter, which
 * reads getItemType to choose how to show the row.
 */
package com.valtavan.baselibrary.model.garden;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 封装了itemType的item bean
 */
public class QFGardenMultipleItem implements MultiItemEntity {
    /**
     * Type codes 1 to 5 for itemType; the constructors accept any int without checking it against
     * these.
     */
    public static final int TYPE_NORMAL_GARDEN_ITEM = 1;// 普通的楼盘的item
    public static final int TYPE_NEWHOUSE_ITEM = 2;// 有新房宝贝的item
    public static final int TYPE_CHANGE_HOUSE_ITEM = 3; // 有换个房源的item
    public static final int TYPE_CHANGE_DATASOURCE_ITEM = 4;// 还有根据房源换个房的楼盘的item
    public static final int TYPE_EMPTY = 5;// 没有数据

    private int itemType;
    private int spanSize;
    private Object content;

    public QFGardenMultipleItem(int itemType, int spanSize, Object content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    /**
     * Leaves content null; for example, (TYPE_EMPTY, 2) gives span 2, and getContent() returns
     * null.
     */
    public QFGardenMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Leaves spanSize at 0 until setSpanSize is called.
     */
    public QFGardenMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    /**
     * itemType has no setter, so it is fixed at construction.
     */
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
