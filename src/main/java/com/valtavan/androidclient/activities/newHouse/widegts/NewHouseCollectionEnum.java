/*
 * Four new-house collection kinds, each with a fixed display label returned by getRealName.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

public enum NewHouseCollectionEnum {
    FLASH("限时特价"), GROUPBUY("优惠楼盘"), NEW("新上好盘"), HOT("热门楼盘");

    private String name;
    NewHouseCollectionEnum(String name)
    {
        this.name=name;
    }
    public String getRealName()
    {
        return name;
    }
}
