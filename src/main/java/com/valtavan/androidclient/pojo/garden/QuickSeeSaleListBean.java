/*
 * Carries one second-hand sale listing as a flat, mutable record. Every field has a plain getter
 * and setter, and no method checks, converts or combines values. Because the class is
 * Serializable, an instance can go through Java serialization as a whole, but every non-null field
 * value must then be serializable too, including the garden object and whatever the Object-typed
 * fields hold. Numeric and boolean fields are primitives, so a value that was never set reads as
 * 0, 0.0 or false rather than null.
 */
package com.valtavan.androidclient.pojo.garden;

import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;

import java.io.Serializable;

/**
 * 快看二手房列表实体
 */
public class QuickSeeSaleListBean implements Serializable {

    /**
     * Stored as a double with no unit conversion. An unset area reads as 0.0, which looks the same
     * as a real zero.
     */
    private double area;
    private int bathRoom;
    private int bedRoom;
    /**
     * Typed as Object, so the compiler checks nothing here: the setter accepts any value, and
     * callers must test and cast what the getter returns. The same holds for every other Object
     * field below.
     */
    private Object bedRoomIndexPicture;
    private Object broker;
    private Object brokerList;
    private String decoration;
    private Object description;
    private String direction;
    private Object displayRoomType;
    private Object distDesc;
    private Object facilites;
    /**
     * floor and totalFloor are independent ints. Nothing here keeps floor within 1..totalFloor or
     * rejects negative values.
     */
    private int floor;
    /**
     * Defaults to false, so a listing whose flag was never set looks the same as one that is
     * explicitly not collected.
     */
    private boolean hasCollection;
    private String id;
    private Object introduceReason;
    private boolean isJsonFormat;
    private boolean isRealRoomEnabledCity;
    private Object labelDesc;
    private Object layoutIndexPicture;
    private int livingRoom;
    private String livingRoomPictrue;
    private Object nearbyHouses;
    /**
     * number and id are separate Strings, and neither is derived from the other.
     */
    private String number;
    private Object payAndPawn;
    private Object pictureCount;
    private Object prevAndNext;
    /**
     * Kept exactly as set, with no rounding or formatting, so display code must format it itself.
     */
    private double price;
    private boolean realRoom;
    private Object rentType;
    private Object roleInfo;
    private Object roomEvaluate;
    private Object roomEvaluateList;
    private Object roomPictures;
    private String roomSourceEnum;
    private Object roomSourceLabel;
    private String roomType;
    private Object sellingPoints;
    private String title;
    private int totalFloor;
    /**
     * The only field typed with a concrete model class. If an instance is serialized while garden
     * is non-null, that class must also be Serializable, or serialization fails with
     * NotSerializableException.
     */
    private SecondHandFangDetailGarden garden;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this bean.
     */
    public SecondHandFangDetailGarden getGarden() {
        return garden;
    }

    public void setGarden(SecondHandFangDetailGarden garden) {
        this.garden = garden;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getBathRoom() {
        return bathRoom;
    }

    public void setBathRoom(int bathRoom) {
        this.bathRoom = bathRoom;
    }

    public int getBedRoom() {
        return bedRoom;
    }

    public void setBedRoom(int bedRoom) {
        this.bedRoom = bedRoom;
    }

    public Object getBedRoomIndexPicture() {
        return bedRoomIndexPicture;
    }

    public void setBedRoomIndexPicture(Object bedRoomIndexPicture) {
        this.bedRoomIndexPicture = bedRoomIndexPicture;
    }

    public Object getBroker() {
        return broker;
    }

    public void setBroker(Object broker) {
        this.broker = broker;
    }

    public Object getBrokerList() {
        return brokerList;
    }

    public void setBrokerList(Object brokerList) {
        this.brokerList = brokerList;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Object getDisplayRoomType() {
        return displayRoomType;
    }

    public void setDisplayRoomType(Object displayRoomType) {
        this.displayRoomType = displayRoomType;
    }

    public Object getDistDesc() {
        return distDesc;
    }

    public void setDistDesc(Object distDesc) {
        this.distDesc = distDesc;
    }

    public Object getFacilites() {
        return facilites;
    }

    public void setFacilites(Object facilites) {
        this.facilites = facilites;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public boolean isHasCollection() {
        return hasCollection;
    }

    public void setHasCollection(boolean hasCollection) {
        this.hasCollection = hasCollection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getIntroduceReason() {
        return introduceReason;
    }

    public void setIntroduceReason(Object introduceReason) {
        this.introduceReason = introduceReason;
    }

    /**
     * Named isIsJsonFormat because the boolean getter prefix is added to a field that already
     * starts with is. Code that finds accessors by bean naming must use this exact name.
     */
    public boolean isIsJsonFormat() {
        return isJsonFormat;
    }

    public void setIsJsonFormat(boolean isJsonFormat) {
        this.isJsonFormat = isJsonFormat;
    }

    /**
     * Has the same doubled prefix, and its setter is setIsRealRoomEnabledCity.
     */
    public boolean isIsRealRoomEnabledCity() {
        return isRealRoomEnabledCity;
    }

    public void setIsRealRoomEnabledCity(boolean isRealRoomEnabledCity) {
        this.isRealRoomEnabledCity = isRealRoomEnabledCity;
    }

    public Object getLabelDesc() {
        return labelDesc;
    }

    public void setLabelDesc(Object labelDesc) {
        this.labelDesc = labelDesc;
    }

    public Object getLayoutIndexPicture() {
        return layoutIndexPicture;
    }

    public void setLayoutIndexPicture(Object layoutIndexPicture) {
        this.layoutIndexPicture = layoutIndexPicture;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(int livingRoom) {
        this.livingRoom = livingRoom;
    }

    /**
     * The field, getter and setter all share the spelling livingRoomPictrue, so any lookup of this
     * property by name must use that spelling.
     */
    public String getLivingRoomPictrue() {
        return livingRoomPictrue;
    }

    public void setLivingRoomPictrue(String livingRoomPictrue) {
        this.livingRoomPictrue = livingRoomPictrue;
    }

    public Object getNearbyHouses() {
        return nearbyHouses;
    }

    public void setNearbyHouses(Object nearbyHouses) {
        this.nearbyHouses = nearbyHouses;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Object getPayAndPawn() {
        return payAndPawn;
    }

    public void setPayAndPawn(Object payAndPawn) {
        this.payAndPawn = payAndPawn;
    }

    /**
     * Held as an Object rather than a number, so a caller doing arithmetic must first check and
     * convert the stored value.
     */
    public Object getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(Object pictureCount) {
        this.pictureCount = pictureCount;
    }

    public Object getPrevAndNext() {
        return prevAndNext;
    }

    public void setPrevAndNext(Object prevAndNext) {
        this.prevAndNext = prevAndNext;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * realRoom and isRealRoomEnabledCity are stored separately. No method here combines them or
     * makes one depend on the other.
     */
    public boolean isRealRoom() {
        return realRoom;
    }

    public void setRealRoom(boolean realRoom) {
        this.realRoom = realRoom;
    }

    public Object getRentType() {
        return rentType;
    }

    public void setRentType(Object rentType) {
        this.rentType = rentType;
    }

    public Object getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(Object roleInfo) {
        this.roleInfo = roleInfo;
    }

    public Object getRoomEvaluate() {
        return roomEvaluate;
    }

    public void setRoomEvaluate(Object roomEvaluate) {
        this.roomEvaluate = roomEvaluate;
    }

    public Object getRoomEvaluateList() {
        return roomEvaluateList;
    }

    public void setRoomEvaluateList(Object roomEvaluateList) {
        this.roomEvaluateList = roomEvaluateList;
    }

    public Object getRoomPictures() {
        return roomPictures;
    }

    public void setRoomPictures(Object roomPictures) {
        this.roomPictures = roomPictures;
    }

    public String getRoomSourceEnum() {
        return roomSourceEnum;
    }

    public void setRoomSourceEnum(String roomSourceEnum) {
        this.roomSourceEnum = roomSourceEnum;
    }

    public Object getRoomSourceLabel() {
        return roomSourceLabel;
    }

    public void setRoomSourceLabel(Object roomSourceLabel) {
        this.roomSourceLabel = roomSourceLabel;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public Object getSellingPoints() {
        return sellingPoints;
    }

    public void setSellingPoints(Object sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    /**
     * No check runs here, so a totalFloor below floor is stored as given.
     */
    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }
}
