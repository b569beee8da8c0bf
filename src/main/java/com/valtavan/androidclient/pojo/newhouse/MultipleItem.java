/*
 * Wraps any object with a row type for multi-type lists built on MultiItemEntity. getItemType
 * tells the adapter which layout to use, and the caller casts getContent back to the bean that the
 * type implies.
 */
package com.valtavan.androidclient.pojo.newhouse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/** One row of a list with several row types: the type and the bean the row shows. */
public class MultipleItem implements MultiItemEntity, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both fields are final, so a row's type and content never change after construction.
     */
    private final int itemType;
    /**
     * Serializing a row also requires the content to be Serializable; otherwise writing the row
     * fails.
     */
    private final Object content;

    public MultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getContent() {
        return content;
    }
}
