/*
 * Wraps any content object with an integer item type so a multi-type list adapter from
 * com.chad.library can pick a layout through getItemType.
 */
package com.valtavan.androidclient.pojo.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InformationMultipleItem implements MultiItemEntity {
    /**
     * The two type constants are plain values; the constructor does not check itemType against
     * them.
     */
    public static final int TYPE_PUSH = 1;
    public static final int TYPE_QCHAT = 2;
    private int itemType;
    private Object content;


    public InformationMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content=content;
    }

    public Object getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
