/*
 * Wraps any content object together with an item type and a span size, so a multi-type list
 * adapter from the BaseRecyclerViewAdapterHelper library can choose a layout through getItemType.
 */
package com.valtavan.baselibrary.model.newhouse.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InfoMultipleItem implements MultiItemEntity {

    /**
     * Three item type values a caller can pass as itemType; the class never checks that itemType
     * is one of them.
     */
    public static final int pattern_one = 1;
    public static final int pattern_two = 2;
    public static final int pattern_three = 3;

    private int itemType;
    private int spanSize;
    private Object content;

    public InfoMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }

    /**
     * Leaves content null until setContent is called; the first constructor likewise leaves
     * spanSize at 0.
     */
    public InfoMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public InfoMultipleItem(int itemType, int spanSize, Object content) {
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
