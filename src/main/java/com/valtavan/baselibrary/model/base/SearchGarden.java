/*
 * Describes one garden matched by a search, with raw fields plus three formatters that turn region
 * names and room counts into display text; only completionDateRange has a setter.
 */
package com.valtavan.baselibrary.model.base;

import android.text.TextUtils;

import java.io.Serializable;

public class SearchGarden implements Serializable {
    private static final long serialVersionUID = -6234534916296003832L;

    private String completionDate;// 竣工日期
    private String completionDateRange;// 竣工日期范围

    private GardenPriceBean gardenPrice;
    private String id;// 楼盘ID
    private String indexPictureUrl;// 首页图
    private String name;// 楼盘名称
    private String regionName;// 所在区县
    private String regionParentName;// 所在城市
    private int rentRoomCount;// 出租房源个数
    private int saleRoomCount;// 出售房源个数

    public String getCompletionDate() {
        return this.completionDate;
    }

    public String getCompletionDateRange() {
        return this.completionDateRange;
    }

    /**
     * Joins regionParentName and regionName with a space, skipping either when null or empty. "广州"
     * and "天河" give "广州 天河", and only regionName "天河" gives " 天河" with a leading space. If neither
     * is set, the result is "暂无数据".
     */
    public String getFormatRegion() {
        StringBuilder region = new StringBuilder();
        if (!TextUtils.isEmpty(this.regionParentName)) {
            region.append(this.regionParentName);
        }
        if (!TextUtils.isEmpty(this.regionName)) {
            region.append(" " + this.regionName);
        }
        return TextUtils.isEmpty(region.toString()) ? "暂无数据" : region.toString();
    }

    /**
     * Returns "租" + count + "套" for a positive count, so 3 gives "租3套"; zero or a negative count
     * gives an empty string.
     */
    public String getFormatRentRoomCount() {
        return this.rentRoomCount > 0 ? "租" + this.rentRoomCount + "套" : "";
    }

    /**
     * Same rule for sale rooms: 12 gives "售12套" and 0 gives "".
     */
    public String getFormatSaleRoomCount() {
        return this.saleRoomCount > 0 ? "售" + this.saleRoomCount + "套" : "";
    }

    public GardenPriceBean getGardenPrice() {
        return this.gardenPrice;
    }

    public String getId() {
        return this.id;
    }

    public String getIndexPictureUrl() {
        return this.indexPictureUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getRegionName() {
        return this.regionName;
    }

    public String getRegionParentName() {
        return this.regionParentName;
    }

    public int getRentRoomCount() {
        return this.rentRoomCount;
    }

    public int getSaleRoomCount() {
        return this.saleRoomCount;
    }

    public void setCompletionDateRange(String completionDateRange) {
        this.completionDateRange = completionDateRange;
    }
}
