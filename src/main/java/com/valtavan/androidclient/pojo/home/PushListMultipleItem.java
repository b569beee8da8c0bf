/*
 * Pairs a content object with one of seven integer item types, so a multi-type list adapter from
 * com.chad.library can choose a layout through getItemType. Content is held as Object, so the
 * receiver must cast it to whatever type matches itemType.
 */
package com.valtavan.androidclient.pojo.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PushListMultipleItem implements MultiItemEntity {
    public static final int TYPE_SECOND_HOUSE_PRICE_CHANGE = 1;
    public static final int TYPE_NEW_HOUSE = 2;
    public static final int TYPE_SERVICE_PUSH = 3;
    public static final int TYPE_SECOND_HOUSE_ADDROOM=4;//匹配到新房源
    public static final int TYPE_VALTAVAN_MESSAGE=5;
    public static final int TYPE_VALTAVAN_MESSAGE_A=6;
    public static final int TYPE_VALTAVAN_MESSAGE_B=7;

    private int itemType;
    private Object content;

    /**
     * These three static getters return the first three constants; types 4 to 7 have no such
     * getter.
     */
    public static int getTypeSecondHouse(){
        return TYPE_SECOND_HOUSE_PRICE_CHANGE;
    }

    public static int getTypeNewHouse(){
        return TYPE_NEW_HOUSE;
    }

    public static int getTypeServicePush(){
        return TYPE_SERVICE_PUSH;
    }

    public PushListMultipleItem(int itemType, Object content) {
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
