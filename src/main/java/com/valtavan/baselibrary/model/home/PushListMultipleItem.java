/*
 * Wraps one push-list entry as a MultiItemEntity, so a multi-type list adapter can choose a layout
 * from getItemType and read the payload from getContent.
 */
package com.valtavan.baselibrary.model.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PushListMultipleItem implements MultiItemEntity {
    /**
     * View-type ids from 1 to 7. Nothing in this class checks that itemType is one of them;
     * getItemType returns whatever int was passed in.
     */
    public static final int TYPE_SECOND_HOUSE_PRICE_CHANGE = 1;
    public static final int TYPE_NEW_HOUSE = 2;
    public static final int TYPE_SERVICE_PUSH = 3;
    public static final int TYPE_SECOND_HOUSE_ADDROOM = 4;
    public static final int TYPE_VALTAVAN_MESSAGE = 5;
    public static final int TYPE_VALTAVAN_MESSAGE_A = 6;
    public static final int TYPE_VALTAVAN_MESSAGE_B = 7;

    private int itemType;
    /**
     * The payload is untyped, so the code reading it must cast it according to itemType.
     */
    private Object content;

    public PushListMultipleItem(int itemType, Object content) {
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

    /**
     * Returns the price-change constant. Only three of the seven types have a static getter like
     * this.
     */
    public static int getTypeSecondHouse() {
        return TYPE_SECOND_HOUSE_PRICE_CHANGE;
    }

    public static int getTypeNewHouse() {
        return TYPE_NEW_HOUSE;
    }

    public static int getTypeServicePush() {
        return TYPE_SERVICE_PUSH;
    }
}
