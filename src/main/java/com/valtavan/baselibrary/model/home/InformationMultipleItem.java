/*
 * Wraps one row for a multi-type RecyclerView adapter: getItemType returns itemType, which the
 * adapter uses to choose the row layout.
 */
package com.valtavan.baselibrary.model.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InformationMultipleItem implements MultiItemEntity {
    public static final int TYPE_PUSH = 1;//推送
    public static final int TYPE_QCHAT = 2;//播报
    private int itemType;
    /**
     * Untyped, so readers must cast it; itemType is the only tag here telling which type to
     * expect.
     */
    private Object content;

    public InformationMultipleItem(int itemType, Object content) {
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

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
