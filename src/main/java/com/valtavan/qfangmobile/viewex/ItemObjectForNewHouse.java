/*
 * Adds new-house fields to a list item and keeps a copy of the address with a search keyword
 * highlighted for display.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import java.util.ArrayList;

public class ItemObjectForNewHouse extends ItemObject {
    public String isGroupBuy;
    public String propertyType;//property 物业类型
    public String saleStatusStr;//salestatus 销售状态
    public String areaStr;
    public String favorableTitle;
    public String address;
    
    public String posterSort;
    public String decoration;//装修情况
    public ArrayList<String> features;
    String colorAddress;

    public void setColorAddress(String mKeyWorld) {
        // Every occurrence of the keyword is wrapped in a red font tag. With no address or an
        // empty keyword, any earlier highlight is kept, and getColorAddress falls back to the
        // plain address.
        if(address != null && !TextUtils.isEmpty(mKeyWorld)) {
            colorAddress = address.replace(mKeyWorld, "<font color=\"#ff0000\">"+mKeyWorld+"</font>");
        }
    }

    public String getColorAddress() {
        return colorAddress == null ? address : colorAddress;
    }
}
