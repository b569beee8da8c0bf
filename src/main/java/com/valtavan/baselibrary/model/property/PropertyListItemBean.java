/*
 * Describes one property entry in a list, with its location, room layout, source, user id and
 * valuation. Every field has a plain getter and setter with no checks, so any value, null
 * included, is stored exactly as given. Most values are strings, including room counts and the
 * floor, while area is a double and valutionPrice a BigDecimal.
 */
package com.valtavan.baselibrary.model.property;

import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class PropertyListItemBean implements Serializable {

    /**
     * As a double, area defaults to 0.0, so an unset area cannot be told apart from a real value
     * of zero.
     */
    private double area;
    /**
     * Room counts are strings, so they compare as text unless parsed, and "10" then sorts before
     * "9".
     */
    private String bedRoom;
    private String buildingName;
    private String buildingNum;
    private String city;
    private String cityName;
    private String createTime;
    private String direction;
    private String floor;
    private String fromSource;
    private GardenDetailBean garden;
    /**
     * gardenId is a String here but an int in PropertyDetailBean, so moving it between the two
     * classes needs a conversion.
     */
    private String gardenId;
    private String id;
    private String livingRoom;
    private String roomNum;
    private String updateTime;
    private String userId;
    /**
     * BigDecimal keeps the valuation exact: adding values built from "0.1" and "0.2" gives exactly
     * 0.3, where the same sum in double gives 0.30000000000000004. The field is null until set.
     */
    private BigDecimal valutionPrice;

    public double getArea() {
        return area;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingNum() {
        return buildingNum;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDirection() {
        return direction;
    }

    public String getFloor() {
        return floor;
    }

    public String getFromSource() {
        return fromSource;
    }

    public GardenDetailBean getGarden() {
        return garden;
    }

    public String getGardenId() {
        return gardenId;
    }

    public String getId() {
        return id;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public BigDecimal getValutionPrice() {
        return valutionPrice;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setBedRoom(String bedRoom) {
        this.bedRoom = bedRoom;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setBuildingNum(String buildingNum) {
        this.buildingNum = buildingNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setGarden(GardenDetailBean garden) {
        this.garden = garden;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the reference as given; because BigDecimal is immutable, the caller cannot alter the
     * stored value later through that reference.
     */
    public void setValutionPrice(BigDecimal valutionPrice) {
        this.valutionPrice = valutionPrice;
    }
}
