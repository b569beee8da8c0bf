/*
 * Serializable garden search result whose raw fields have getters only. Three helpers turn the
 * fields into display text: a region line joined from the parent and child region names, and sale
 * and rent counts labelled in Chinese that are blank when the count is zero.
 */
package com.valtavan.androidclient.pojo.base;

import android.text.TextUtils;

import java.io.Serializable;

public class SearchGarden implements Serializable {

    private static final long serialVersionUID = -6234534916296003832L;

    private String completionDate;// 建成日期

    private GardenPriceBean gardenPrice;// 参考价格

    private String id;// id

    private String indexPictureUrl;// 小区照片Url

    private String name;// 小区名字

    private String regionName;// 所属二级区域名字

    private String regionParentName;// 一级区域名字

    private int rentRoomCount;// 在租量

    private int saleRoomCount;// 在售量

    public String getCompletionDate() {
        return completionDate;
    }

    /**
     * Appends the parent name, then a space and the child name, so parent A with child B gives "A
     * B", only B gives " B", and neither gives the Chinese no-data text.
     */
    public String getFormatRegion() {
        StringBuilder formatRegionSb = new StringBuilder();
        if (!TextUtils.isEmpty(regionParentName)) {
            formatRegionSb.append(regionParentName);
        }
        if (!TextUtils.isEmpty(regionName)) {
            formatRegionSb.append(" " + regionName);
        }
        return TextUtils.isEmpty(formatRegionSb.toString()) ? "暂无数据" : formatRegionSb.toString();
    }

    public String getFormatRentRoomCount() {
        // Zero or negative counts give an empty string instead of a label; a count of 3 gives the
        // label with 3 inserted.
        if (rentRoomCount > 0) {
            return "租" + rentRoomCount + "套";
        } else {
            return "";
        }
    }

    public String getFormatSaleRoomCount() {
        if (saleRoomCount > 0) {
            return "售" + saleRoomCount + "套";
        } else {
            return "";
        }
    }

    public GardenPriceBean getGardenPrice() {
        return gardenPrice;
    }

    public String getId() {
        return id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getName() {
        return name;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionParentName() {
        return regionParentName;
    }

    public int getRentRoomCount() {
        return rentRoomCount;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }
}
