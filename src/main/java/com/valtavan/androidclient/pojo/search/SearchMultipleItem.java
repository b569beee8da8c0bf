/*
 * Wraps a view-type int and an untyped payload so a multi-type list adapter can pick a layout
 * through getItemType. Callers must cast content to the class that matches the type.
 */
package com.valtavan.androidclient.pojo.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchMultipleItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;
    /**
     * Shifting 1 left by one gives 2, so the three types are 1, 2 and 3.
     */
    public static final int TYPE_SCHOOL = TYPE_NORMAL << 1;// 学校
    public static final int TYPE_METRO = 3;

    private int itemType;

    private Object content;

    public SearchMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
