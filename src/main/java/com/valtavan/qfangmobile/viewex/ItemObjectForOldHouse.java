/*
 * Adds listing text fields and tags to the garden entry, and highlights keywords in the title and
 * region string the same way as the name. Each setter wraps every occurrence of the keyword in red
 * font tags, and each getter returns the plain text until a highlight exists.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import java.util.List;

public class ItemObjectForOldHouse extends ItemObject {

    public String title;//标题
    public String regionStr;//行政地址，小区名称：行政区 板块 小区
    public String areaStr;//房源面积，建筑面积，使用面积
    public String fangTingChuWeiMieji;//户型：几房几厅几卫 面积
    public String imgLabel;//标签：今日新上，今日已看
    public List<String> labels;//标签：只看这一家

    String colorTitle;//标题着色

    public void setColorTitle(String colorKeywords) {
        // String.replace matches literally, not as a regex; for example, title "A B A" with
        // keyword "A" gets two tagged copies.
        if (title != null && !TextUtils.isEmpty(colorKeywords)) {
            colorTitle = title.replace(colorKeywords, "<font color=\"#ff0000\">" + colorKeywords + "</font>");
        }
    }


    public String getColorTitle() {
        return colorTitle == null ? title : colorTitle;
    }


    private String colorRegionStr; //行政地址着色

    /**
     * Returns the plain region string when setColorRegionStr has not yet succeeded.
     */
    public String getColorRegionStr() {
        return colorRegionStr == null ? regionStr : colorRegionStr;
    }


    public void setColorRegionStr(String colorKeywords) {
        // A null region string or empty keyword leaves any earlier highlight unchanged.
        if (regionStr != null && !TextUtils.isEmpty(colorKeywords)) {
            colorRegionStr = regionStr.replace(colorKeywords, "<font color=\"#ff0000\">" + colorKeywords + "</font>");
        }
    }


}
