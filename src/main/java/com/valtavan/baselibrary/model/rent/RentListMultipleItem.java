/*
 * Wraps one row of the rent result list for a multi-type adapter. Each row holds an int view type
 * taken from the constants below, a span size and a content object of any type. The view type is
 * fixed at construction because it has no setter, while the span and content can be changed later.
 */
package com.valtavan.baselibrary.model.rent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 租房搜索结果多条目展示实体类
 */

public class RentListMultipleItem implements MultiItemEntity {
    public static final int normal_lv=1;
    public static final int changeDatasource=2;
    public static final int change_house_type=3;
    public static final int split_like=4;
    public static final int recommend=5;
    public static final int Header=6;
    public static final int COMMUTING=7;//通勤模式的见面
    public static final int EMPTY=8;//空
    public static final int EMPTY_NOTHING=9;//空,没有其他文字提示
    public static final int FILTER_SUBSCRIBE=10;//哟新推荐提示框

    private int itemType;
    /**
     * The grid span for the row; the constructor that takes only a type and content leaves it at
     * 0, so callers that need a span must set it.
     */
    private int spanSize;
    private Object content;
    public RentListMultipleItem(int itemType, int spanSize, Object content) {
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

    /**
     * This constructor leaves content null.
     */
    public RentListMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public RentListMultipleItem(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }

}
