/*
 * Holds the data of a price query result: listing and deal counts, a flag for historic deals,
 * price-trend lists at area, business and city level, a garden page, a child price list, one area
 * price, the city name and the latest transaction. It carries state only, so each getter returns
 * the stored reference, which is null until set. transaction has a getter but no setter, so it
 * cannot be assigned through this class's methods.
 */
package com.valtavan.androidclient.pojo.queryPrice;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryPriceResponse implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible changes; altering it makes
     * previously serialized data fail with InvalidClassException on reading.
     */
    private static final long serialVersionUID = 7549246054333660882L;


    /**
     * These counts are ints that default to 0, so an absent value cannot be told apart from a real
     * zero.
     */
    private int roomSaleCount;
    private int roomRentCount;
    private int monthBargainCount;
    private boolean hasHistBargain;
    /**
     * Each trend list is null, not empty, until its setter runs, so check for null before
     * iterating.
     */
    private ArrayList<PriceTrends> areaPriceDatas;
    private ArrayList<PriceTrends> businessPriceDatas;
    private ArrayList<PriceTrends> cityPriceDatas;
    private GardenList gardenList;
    private String type;
    private ArrayList<AreaOrBusinessPrice> childPriceList;
    private AreaOrBusinessPrice areaPrice;
    private String cityName;
    private DealHistoryDetailBean transaction; // 最新成交的房源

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

    /**
     * The only accessor for transaction; nothing in this class sets it.
     */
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

    /**
     * Prints every field except transaction; nested objects print through their own toString, so
     * gardenList shows in GardenList's format.
     */
    @Override
    public String toString() {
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
