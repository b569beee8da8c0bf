/*
 * Wraps one list entry for a group-buy screen, pairing a layout type with an untyped content
 * object so that a multi-type adapter can pick the row layout from getItemType.
 */
package com.valtavan.androidclient.pojo.newhouse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 团购相关多种类型布局
 */

public class GroubuyMulItem implements MultiItemEntity {

    /**
     * Item type values for the constructor; the caller must cast content itself to match the type.
     */
    public static final int NORMAL_LV = 1;
    public static final int GORUP_BUTTON = 2;

    private int itemType;

    private Object content;

    public GroubuyMulItem(int itemType, Object content) {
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
