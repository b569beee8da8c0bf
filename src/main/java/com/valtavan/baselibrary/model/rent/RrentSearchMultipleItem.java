/*
 * Wraps one row of the rent search screen for a multi-type adapter, pairing a view type from the
 * five constants with a content object of any type. The only constructor leaves spanSize at 0
 * until setSpanSize is called, and the item type cannot change after construction.
 */
package com.valtavan.baselibrary.model.rent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 租房搜索结果多条目展示实体类
 */

public class RrentSearchMultipleItem implements MultiItemEntity {
    public static final int rent_search_hitstory_delete =1;
    public static final int rent_search_result_normal =2;
    public static final int rent_search_hitstory_lv =3;
    public static final int rent_search_near_title =4;
    public static final int rent_search_divide_bg =5;

    private int itemType;
    private int spanSize;
    private Object content;

    public RrentSearchMultipleItem(int itemType,  Object content) {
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
