/*
 * Row wrapper for a multi-type search list: a type code from the constants below plus an untyped
 * content object, with itemType fixed by the only constructor.
 */
package com.valtavan.androidclient.pojo.rent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RrentSearchMultipleItem implements MultiItemEntity {
    //搜索历史删除
    public static final int rent_search_hitstory_delete = 1;
    //正常样式
    public static final int rent_search_result_normal = 2;
    //搜索历史
    public static final int rent_search_hitstory_lv = 3;
    //搜索, 经常在.近期看过名称
    public static final int rent_search_near_title = 4;
    //列表分割线
    public static final int rent_search_divide_bg = 5;
    private int itemType;
    /**
     * No constructor sets this, so it reads 0 until setSpanSize is called.
     */
    private int spanSize;
    private Object content;


    public RrentSearchMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }


    /**
     * Untyped; callers must cast it according to the item type.
     */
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
