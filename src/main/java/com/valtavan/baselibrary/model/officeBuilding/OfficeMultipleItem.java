/*
 * Wraps one row of an office-building list for a multi-type adapter. The itemType drives the
 * adapter through getItemType, spanSize sets how many grid columns a row takes, and content holds
 * whatever data the row shows. The int constants name the row kinds.
 */
package com.valtavan.baselibrary.model.officeBuilding;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 功    能： 写字楼多个item
 */
public class OfficeMultipleItem implements MultiItemEntity {



    /**
     * Numbered 8, between Header_TABHOST (7) and RENT_OFFICE_FREE_TIPS (9), which are declared
     * further down.
     */
    public final static int HEADER_DROP_MENU = 8;

    private int itemType;
    /**
     * A value set by a constructor, or changed later through setSpanSize; the third constructor
     * leaves it at 0.
     */
    private int spanSize;
    private Object content;

    public OfficeMultipleItem(int itemType, int spanSize, Object content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    /**
     * The adapter calls this to choose the layout for the row, so the value must match one of the
     * constants below.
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

    public final static int OFFICE_LV_RENT_SALE = 1;
    public final static int RECOMMEND_SALE_RENT= 2;
    public final static int RECOMMEND_LOUPAN= 3;
    public final static int OFFICE_LV_LOUPAN= 4;
    public final static int EMPTY= 5;
    public final static int SPLIT_LIKE= 6;
    public final static int Header_TABHOST= 7;
    public final static int RENT_OFFICE_FREE_TIPS= 9;

    /**
     * Leaves content null; it suits rows such as EMPTY or SPLIT_LIKE that need no data.
     */
    public OfficeMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Leaves spanSize at 0, so a grid span lookup on this item gets 0 unless setSpanSize is
     * called.
     */
    public OfficeMultipleItem(int itemType, Object content){
        this.itemType = itemType;
        this.content = content;
    }
}
