/*
 * Serializable holder for one price-query result: a type string, an area price and its sub-area
 * price list, a garden list, the city name, listing and deal counts, a deal-history flag, three
 * PriceTrends series and a DealHistoryBean. Every field but transaction has a plain getter and
 * setter; transaction has only a getter, so it is filled only by reflection or deserialization. No
 * logic links the fields, so any consistency between them rests with whoever fills them.
 */
package com.valtavan.androidclient.activities.queryprice.module.response;

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.activities.queryprice.module.model.GardenList;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.androidclient.pojo.deal.DealHistoryBean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryPriceResponse implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException. Serializing also needs every
     * non-null referenced object, such as the lists' elements, to be Serializable.
     */
    private static final long serialVersionUID = 7549246054333660882L;
    private String type;
    //子片区均价趋势
    private ArrayList<AreaPrice> childPriceList;
    private AreaPrice areaPrice;
    private GardenList gardenList;
    private String cityName;

    /**
     * The three counts are ints and default to 0, so a 0 does not tell an empty count apart from
     * one that was never set.
     */
    public int getRoomSaleCount() {
        return roomSaleCount;
    }

    public void setRoomSaleCount(int roomSaleCount) {
        this.roomSaleCount = roomSaleCount;
    }

    public int getRoomRentCount() {
        return roomRentCount;
    }

    public void setRoomRentCount(int roomRentCount) {
        this.roomRentCount = roomRentCount;
    }

    public int getMonthBargainCount() {
        return monthBargainCount;
    }

    public void setMonthBargainCount(int monthBargainCount) {
        this.monthBargainCount = monthBargainCount;
    }

    private int roomSaleCount ;//二手房挂牌量
    private int roomRentCount;//租房挂牌量
    private int monthBargainCount;//近一月成交量
    //是否有过成交
    private boolean hasHistBargain;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    public boolean isHasHistBargain() {
        return hasHistBargain;
    }

    public void setHasHistBargain(boolean hasHistBargain) {
        this.hasHistBargain = hasHistBargain;
    }

    /**
     * The list getters return the stored list itself, so changes a caller makes to it show up in
     * this response.
     */
    public ArrayList<PriceTrends> getAreaPriceDatas() {
        return areaPriceDatas;
    }

    public void setAreaPriceDatas(ArrayList<PriceTrends> areaPriceDatas) {
        this.areaPriceDatas = areaPriceDatas;
    }

    public ArrayList<PriceTrends> getBusinessPriceDatas() {
        return businessPriceDatas;
    }

    public void setBusinessPriceDatas(ArrayList<PriceTrends> businessPriceDatas) {
        this.businessPriceDatas = businessPriceDatas;
    }

    public ArrayList<PriceTrends> getCityPriceDatas() {
        return cityPriceDatas;
    }

    public void setCityPriceDatas(ArrayList<PriceTrends> cityPriceDatas) {
        this.cityPriceDatas = cityPriceDatas;
    }

    private ArrayList<PriceTrends> areaPriceDatas;
    private ArrayList<PriceTrends> businessPriceDatas;
    private ArrayList<PriceTrends> cityPriceDatas;

    private DealHistoryBean transaction;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<AreaPrice> getChildPriceList() {
        return childPriceList;
    }

    public void setChildPriceList(ArrayList<AreaPrice> childPriceList) {
        this.childPriceList = childPriceList;
    }


    public AreaPrice getAreaPrice() {
        return areaPrice;
    }

    public void setAreaPrice(AreaPrice areaPrice) {
        this.areaPrice = areaPrice;
    }

    public GardenList getGardenList() {
        return gardenList;
    }

    public void setGardenList(GardenList gardenList) {
        this.gardenList = gardenList;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Prints every instance field except transaction; lists and nested objects appear through
     * their own toString.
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

    public DealHistoryBean getTransaction() {
        return transaction;
    }
}
