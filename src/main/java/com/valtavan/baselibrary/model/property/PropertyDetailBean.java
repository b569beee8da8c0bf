/*
 * Carries the details of one property: its room counts and building and city identifiers, its
 * valuation figures and their change values, the garden it belongs to, and lists of price trends,
 * brokers, deal records and rent and sale listings. Most fields are read-only, and only direction
 * and three count fields have setters, so only those four can change through this class after it
 * is filled. Fields that are never assigned stay at their defaults: 0 or false for primitives and
 * null for strings, the garden and every list, so readers must allow for null lists.
 */
package com.valtavan.baselibrary.model.property;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyDetailBean implements Serializable {

    /**
     * area is kept as text here, unlike the double area in PropertyListItemBean, so any arithmetic
     * on it needs parsing first.
     */
    private String area;
    private int bathRoom;
    private int bedRoom;
    private String buildingId;
    private String buildingName;
    private String buildingPropertyType;
    private String city;
    private String cityName;
    private String createTime;
    private String direction;
    /**
     * direction has a setter but directionName does not, so changing direction leaves
     * directionName holding whatever it held before.
     */
    private String directionName;
    private int floor;
    private GardenDetailBean garden;
    /**
     * gardenId is an int kept apart from the nested garden object, and nothing in this class keeps
     * the two in agreement.
     */
    private int gardenId;
    /**
     * The count is stored separately from gardenTransactionRoomList, so it can differ from that
     * list's size, especially after setGardenTransactionCount changes it.
     */
    private int gardenTransactionCount;
    private boolean hideEntrustBut;
    private int id;
    private int kitchen;
    private int livingRoom;
    private double priceUpDown;
    private String roomId;
    private String roomNum;
    private int saleRoomCount;
    private double unitPriceUpDown;
    private double valutionPrice;
    private double valutionUnitPrice;
    /**
     * These list fields are declared as ArrayList, so only an ArrayList can be stored in them,
     * while the two quick-see lists below accept any List.
     */
    private ArrayList<BrokerBean> brokerList;
    private ArrayList<PriceTrends> cityPrices;
    private ArrayList<DealHistoryDetailBean> gardenTransactionRoomList;
    private int rentRoomCount;
    private ArrayList<PriceTrends> totalPrices;
    private ArrayList<PriceTrends> unitPrices;
    private List<SecondhandDetailBean> quickSeeRentList;//快速看租房的
    private List<SecondhandDetailBean> quickSeeSaleList;//快速看二手房的

    public String getArea() {
        return area;
    }

    public int getBathRoom() {
        return bathRoom;
    }

    public int getBedRoom() {
        return bedRoom;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public ArrayList<BrokerBean> getBrokerList() {
        return brokerList;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingPropertyType() {
        return buildingPropertyType;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public ArrayList<PriceTrends> getCityPrices() {
        return cityPrices;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDirection() {
        return direction;
    }

    public String getDirectionName() {
        return directionName;
    }

    public int getFloor() {
        return floor;
    }

    public GardenDetailBean getGarden() {
        return garden;
    }

    public int getGardenId() {
        return gardenId;
    }

    public int getGardenTransactionCount() {
        return gardenTransactionCount;
    }

    public ArrayList<DealHistoryDetailBean> getGardenTransactionRoomList() {
        return gardenTransactionRoomList;
    }

    public int getId() {
        return id;
    }

    public int getKitchen() {
        return kitchen;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public double getPriceUpDown() {
        return priceUpDown;
    }

    public List<SecondhandDetailBean> getQuickSeeRentList() {
        return quickSeeRentList;
    }

    public List<SecondhandDetailBean> getQuickSeeSaleList() {
        return quickSeeSaleList;
    }

    public int getRentRoomCount() {
        return rentRoomCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public ArrayList<PriceTrends> getTotalPrices() {
        return totalPrices;
    }

    public double getUnitPriceUpDown() {
        return unitPriceUpDown;
    }

    public ArrayList<PriceTrends> getUnitPrices() {
        return unitPrices;
    }

    public double getValutionPrice() {
        return valutionPrice;
    }

    public double getValutionUnitPrice() {
        return valutionUnitPrice;
    }

    public boolean isHideEntrustBut() {
        return hideEntrustBut;
    }

    /**
     * Updates only direction and does not recompute directionName.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Changes only the count; gardenTransactionRoomList is left as it was.
     */
    public void setGardenTransactionCount(int gardenTransactionCount) {
        this.gardenTransactionCount = gardenTransactionCount;
    }

    public void setRentRoomCount(int rentRoomCount) {
        this.rentRoomCount = rentRoomCount;
    }

    public void setSaleRoomCount(int saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }
}
