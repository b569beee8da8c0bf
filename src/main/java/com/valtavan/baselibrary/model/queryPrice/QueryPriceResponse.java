/*
 * Gathers what one price query returns into a single serializable object. It holds a type string
 * for the level that was queried, city trend points, counts of listings for sale, for rent and of
 * deals, and a page of gardens. For area and business queries it also holds the current entry, its
 * child entries and separate trend lists. Nothing here checks the type against the fields that are
 * filled, so unset fields read as null, 0 or false. The getters return the stored lists directly.
 */
package com.valtavan.baselibrary.model.queryPrice;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 查价格的Response
 */

public class QueryPriceResponse implements Serializable {
    /**
     * A fixed value stops Java serialization from computing one from the class shape; changing it
     * makes instances serialized earlier fail to load.
     */
    private static final long serialVersionUID = 7549246054333660882L;

    /**
     * A plain String rather than an enum, so any value given to the setter is kept unchanged.
     */
    private String type;//区域类型，小区类型，商圈类型，城市类型

    /**
     * The class has a getter for this field but never assigns it, so it stays null unless it is
     * filled from outside these methods.
     */
    private DealHistoryDetailBean transaction;

    private String cityName;
    /**
     * Trend points for the city level; getCityPriceDatas hands back this same list, so a caller's
     * edits change the response.
     */
    private ArrayList<PriceTrends> cityPriceDatas;

    private boolean hasHistBargain ;//是否是有成交历史
    /**
     * These primitive counts default to 0, so a real count of 0 cannot be told apart from one that
     * was never set.
     */
    private int roomSaleCount ;//在售
    private int roomRentCount ;//在租
    private int monthBargainCount ;
    /**
     * One page of gardens; the page count is stored inside GardenList, not in this class.
     */
    private GardenList gardenList ;

    //以下区域和商圈是在类型为商圈和区域的时候使用
    private AreaOrBusinessPrice areaPrice ;//当前或商圈数据
    private ArrayList<AreaOrBusinessPrice> childPriceList;//对应的商圈或区域列表
    /**
     * Separate trend lists for the area level and the business level, each null until it is set.
     */
    private ArrayList<PriceTrends> areaPriceDatas;
    private ArrayList<PriceTrends> businessPriceDatas;
    public AreaOrBusinessPrice getAreaPrice() {
        return areaPrice;
    }

    public ArrayList<PriceTrends> getAreaPriceDatas() {
        return areaPriceDatas;
    }

    public ArrayList<PriceTrends> getBusinessPriceDatas() {
        return businessPriceDatas;
    }

    public ArrayList<AreaOrBusinessPrice> getChildPriceList() {
        return childPriceList;
    }

    public String getCityName() {
        return cityName;
    }

    public ArrayList<PriceTrends> getCityPriceDatas() {
        return cityPriceDatas;
    }

    public GardenList getGardenList() {
        return gardenList;
    }

    public int getMonthBargainCount() {
        return monthBargainCount;
    }

    public int getRoomRentCount() {
        return roomRentCount;
    }

    public int getRoomSaleCount() {
        return roomSaleCount;
    }

    public DealHistoryDetailBean getTransaction() {
        return transaction;
    }

    public String getType() {
        return type;
    }

    public boolean isHasHistBargain() {
        return hasHistBargain;
    }

    public void setAreaPrice(AreaOrBusinessPrice areaPrice) {
        this.areaPrice = areaPrice;
    }

    public void setAreaPriceDatas(ArrayList<PriceTrends> areaPriceDatas) {
        this.areaPriceDatas = areaPriceDatas;
    }

    public void setBusinessPriceDatas(ArrayList<PriceTrends> businessPriceDatas) {
        this.businessPriceDatas = businessPriceDatas;
    }

    public void setChildPriceList(ArrayList<AreaOrBusinessPrice> childPriceList) {
        this.childPriceList = childPriceList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityPriceDatas(ArrayList<PriceTrends> cityPriceDatas) {
        this.cityPriceDatas = cityPriceDatas;
    }

    public void setGardenList(GardenList gardenList) {
        this.gardenList = gardenList;
    }

    public void setHasHistBargain(boolean hasHistBargain) {
        this.hasHistBargain = hasHistBargain;
    }

    public void setMonthBargainCount(int monthBargainCount) {
        this.monthBargainCount = monthBargainCount;
    }

    public void setRoomRentCount(int roomRentCount) {
        this.roomRentCount = roomRentCount;
    }

    public void setRoomSaleCount(int roomSaleCount) {
        this.roomSaleCount = roomSaleCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out transaction; the nested lists and beans print through their own toString.
        return "QueryPriceResponse{" +
                "roomSaleCount=" + roomSaleCount +
                ", roomRentCount=" + roomRentCount +
                ", monthBargainCount=" + monthBargainCount +
                ", hasHistBargain=" + hasHistBargain +

                ", areaPriceDatas=" + areaPriceDatas +
                ", businessPriceDatas=" + businessPriceDatas +
                ", cityPriceDatas=" + cityPriceDatas +
                ", gardenList=" + gardenList +
                ", type='" + type + '\'' +


                ", childPriceList=" + childPriceList +
                ", areaPrice=" + areaPrice +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
