/*
 * Wraps one row of a multi-layout list: an item type that an adapter built on MultiItemEntity
 * reads to choose a layout, a span size, and an untyped content payload. The three constructors
 * set different subsets of these fields. A field a constructor leaves out keeps its default, so
 * spanSize is 0 and content is null unless set later.
 */
package com.valtavan.androidclient.pojo.newhouse.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InfoMultipleItem implements MultiItemEntity {
    /**
     * 多布局  1列1   双列多变1   3列多变1
     */
    public static final int pattern_one = 1;
    public static final int pattern_two = 2;
    public static final int pattern_three = 3;
    
    private int itemType;
    private int spanSize;//span Area
    /**
     * Untyped payload; callers must cast it back to whatever type they stored for this item type.
     */
    private Object content;
    
    public Object getContent() {
        return content;
    }
    
    /**
     * The value given at construction; it has no setter, so an item's type cannot change
     * afterwards.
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
    
    public InfoMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }
    
    /**
     * Leaves spanSize at 0; call setSpanSize if the layout depends on it.
     */
    public InfoMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }
    
    public InfoMultipleItem(int itemType, int spanSize, Object content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }
    
    
}
