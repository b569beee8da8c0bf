/*
 * Wraps any content object as one row of a multi-type list, tagging it with a span size and one of
 * the five TYPE_ constants, which getItemType reports for the MultiItemEntity interface. The type
 * is fixed at construction, while content and span size can be changed later.
 */
package com.valtavan.androidclient.pojo.garden;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QFGardenMultipleItem implements MultiItemEntity {
    public final static int TYPE_NORMAL_GARDEN_ITEM = 1;
    public final static int TYPE_NEWHOUSE_ITEM = 2;
    public final static int TYPE_CHANGE_HOUSE_ITEM = 3;
    public final static int TYPE_CHANGE_DATASOURCE_ITEM = 4;
    public static final int TYPE_EMPTY = 5;
    private int itemType;
    private int spanSize;
    private Object content;

    public QFGardenMultipleItem(int itemType, int spanSize, Object content) {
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

    /**
     * Leaves content null, so code binding such a row must not assume getContent returns an
     * object.
     */
    public QFGardenMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Leaves spanSize at 0 unless setSpanSize is called afterwards.
     */
    public QFGardenMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }
}
