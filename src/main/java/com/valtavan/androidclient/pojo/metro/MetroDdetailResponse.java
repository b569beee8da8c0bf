/*
 * Holds the data of a metro detail reply as a plain bean: each private field has a matching getter
 * and setter, with no checks, defaults or derived values between them. It extends QFJSONResult
 * with SecondHandHouseDetailEntity as the type argument and declares itself Serializable. Single
 * values sit in String or Object fields, and three typed lists carry garden, quick-see rent and
 * quick-see sale entries.
 */
package com.valtavan.androidclient.pojo.metro;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.garden.QuickSeeRentListBean;
import com.valtavan.androidclient.pojo.garden.QuickSeeSaleListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing in this class body reads inherited state; the type argument only fixes what QFJSONResult
 * is parameterised with, and the fields below sit alongside whatever the base declares.
 */
public class MetroDdetailResponse extends QFJSONResult<SecondHandHouseDetailEntity> implements Serializable{

    /**
     * Fields typed Object, such as this one, accept whatever value the setter receives, so a
     * reader must check the runtime type before casting or face a ClassCastException; each stays
     * null until set.
     */
    private Object areaName;
    /**
     * Price and the three counts are Strings, not numbers, so arithmetic needs parsing first; for
     * example "12" parses to 12, while null or empty text makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String currentMonthPrice;
    private String gardenCount;
    private Object geographyName;
    private String id;
    private Object internalId;
    private Object lastTransaction;
    private Object metroLineList;
    private Object month;
    private Object monthRate;
    private String name;
    private String rentRoomCount;
    private String saleRoomCount;
    private Object stationPriceDatas;

    /**
     * The three list fields start as null rather than empty, so iterating one before its setter
     * runs throws NullPointerException.
     */
    private List<MetroDetailGardenListBean> gardenList;
    private List<QuickSeeRentListBean> quickSeeRentList;
    private List<QuickSeeSaleListBean> quickSeeSaleList;

    public Object getAreaName() {
        return areaName;
    }

    public void setAreaName(Object areaName) {
        this.areaName = areaName;
    }

    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public String getGardenCount() {
        return gardenCount;
    }

    public void setGardenCount(String gardenCount) {
        this.gardenCount = gardenCount;
    }

    public Object getGeographyName() {
        return geographyName;
    }

    public void setGeographyName(Object geographyName) {
        this.geographyName = geographyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getInternalId() {
        return internalId;
    }

    public void setInternalId(Object internalId) {
        this.internalId = internalId;
    }

    public Object getLastTransaction() {
        return lastTransaction;
    }

    public void setLastTransaction(Object lastTransaction) {
        this.lastTransaction = lastTransaction;
    }

    public Object getMetroLineList() {
        return metroLineList;
    }

    public void setMetroLineList(Object metroLineList) {
        this.metroLineList = metroLineList;
    }

    public Object getMonth() {
        return month;
    }

    public void setMonth(Object month) {
        this.month = month;
    }

    public Object getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(Object monthRate) {
        this.monthRate = monthRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRentRoomCount() {
        return rentRoomCount;
    }

    public void setRentRoomCount(String rentRoomCount) {
        this.rentRoomCount = rentRoomCount;
    }

    public String getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setSaleRoomCount(String saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public Object getStationPriceDatas() {
        return stationPriceDatas;
    }

    public void setStationPriceDatas(Object stationPriceDatas) {
        this.stationPriceDatas = stationPriceDatas;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * bean.
     */
    public List<MetroDetailGardenListBean> getGardenList() {
        return gardenList;
    }

    /**
     * Keeps the given reference as is; passing null puts the list back into its unset state.
     */
    public void setGardenList(List<MetroDetailGardenListBean> gardenList) {
        this.gardenList = gardenList;
    }

    public List<QuickSeeRentListBean> getQuickSeeRentList() {
        return quickSeeRentList;
    }

    public void setQuickSeeRentList(List<QuickSeeRentListBean> quickSeeRentList) {
        this.quickSeeRentList = quickSeeRentList;
    }

    public List<QuickSeeSaleListBean> getQuickSeeSaleList() {
        return quickSeeSaleList;
    }

    public void setQuickSeeSaleList(List<QuickSeeSaleListBean> quickSeeSaleList) {
        this.quickSeeSaleList = quickSeeSaleList;
    }
}
