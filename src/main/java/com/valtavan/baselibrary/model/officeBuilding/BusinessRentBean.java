/*
 * Carries the leasing details of one office or business listing as a serializable bean that Gson
 * or a caller fills through setters. Most values, including fees, heights, counts and phone
 * numbers, are kept as the strings received, with no parsing or checks. Only freeDays,
 * officePattern and openPattern are ints, and id and floors are untyped. A caller that needs
 * arithmetic on a string field must parse it and handle null or non-numeric text itself.
 */
package com.valtavan.baselibrary.model.officeBuilding;

import java.io.Serializable;
import java.util.List;

public class BusinessRentBean implements Serializable {

    /**
     * Kept as the raw text from the response. A null value means the key was absent, and no number
     * is ever derived from it here.
     */
    private String airconditionerFee;
    private String airconditionerFeeType;
    private String elevator;
    private String extensionNumber;
    private String floorHeight;
    /**
     * Primitive int, so a missing JSON key reads as 0 rather than null; a caller cannot tell a
     * missing value from a real zero.
     */
    private int freeDays;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a JSON number becomes a
     * Double (7 becomes 7.0), and a string stays a String. Callers must check the runtime type
     * before using it.
     */
    private Object id;
    private String increasePoint;
    private String increasePointRemark;
    private String landlineNumber;
    /**
     * A count held as text, like liftZone and the building floor heights below; comparing two of
     * these as strings orders them by characters, not by value.
     */
    private String liftAmount;
    private String liftZone;
    private String maxBuildingFloorHeight;
    private String minBuildingFloorHeight;
    private String minTenancy;
    private String networkOperatorsStr;
    /**
     * Both this and openPattern default to 0 when absent, in the same way as freeDays.
     */
    private int officePattern;
    private int openPattern;
    private String pattern;
    private String payway;
    private String rentWay;
    private String roomLeaseTax;
    private String usageRate;
    /**
     * Wildcard element type: Gson cannot know the element class, so it builds generic maps,
     * strings or Doubles for each entry, and callers must cast them.
     */
    private List<?> floors;

    public String getAirconditionerFee() {
        return airconditionerFee;
    }

    public String getAirconditionerFeeType() {
        return airconditionerFeeType;
    }

    public String getElevator() {
        return elevator;
    }

    public String getExtensionNumber() {
        return extensionNumber;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public int getFreeDays() {
        return freeDays;
    }

    public Object getId() {
        return id;
    }

    public String getIncreasePoint() {
        return increasePoint;
    }

    public String getIncreasePointRemark() {
        return increasePointRemark;
    }

    public String getLandlineNumber() {
        return landlineNumber;
    }

    public String getLiftAmount() {
        return liftAmount;
    }

    public String getLiftZone() {
        return liftZone;
    }

    public String getMaxBuildingFloorHeight() {
        return maxBuildingFloorHeight;
    }

    public String getMinBuildingFloorHeight() {
        return minBuildingFloorHeight;
    }

    public String getMinTenancy() {
        return minTenancy;
    }

    public String getNetworkOperatorsStr() {
        return networkOperatorsStr;
    }

    public int getOfficePattern() {
        return officePattern;
    }

    public int getOpenPattern() {
        return openPattern;
    }

    public String getPattern() {
        return pattern;
    }

    public String getPayway() {
        return payway;
    }

    public String getRentWay() {
        return rentWay;
    }

    public String getRoomLeaseTax() {
        return roomLeaseTax;
    }

    public String getUsageRate() {
        return usageRate;
    }

    public List<?> getFloors() {
        return floors;
    }

    public void setAirconditionerFee(String airconditionerFee) {
        this.airconditionerFee = airconditionerFee;
    }

    public void setAirconditionerFeeType(String airconditionerFeeType) {
        this.airconditionerFeeType = airconditionerFeeType;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public void setExtensionNumber(String extensionNumber) {
        this.extensionNumber = extensionNumber;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    /**
     * Accepts any list and stores the reference as given.
     */
    public void setFloors(List<?> floors) {
        this.floors = floors;
    }

    public void setFreeDays(int freeDays) {
        this.freeDays = freeDays;
    }

    /**
     * Stores any object as given, so the id's runtime type depends on the caller rather than on
     * the JSON.
     */
    public void setId(Object id) {
        this.id = id;
    }

    public void setIncreasePoint(String increasePoint) {
        this.increasePoint = increasePoint;
    }

    public void setIncreasePointRemark(String increasePointRemark) {
        this.increasePointRemark = increasePointRemark;
    }

    public void setLandlineNumber(String landlineNumber) {
        this.landlineNumber = landlineNumber;
    }

    public void setLiftAmount(String liftAmount) {
        this.liftAmount = liftAmount;
    }

    public void setLiftZone(String liftZone) {
        this.liftZone = liftZone;
    }

    public void setMaxBuildingFloorHeight(String maxBuildingFloorHeight) {
        this.maxBuildingFloorHeight = maxBuildingFloorHeight;
    }

    public void setMinBuildingFloorHeight(String minBuildingFloorHeight) {
        this.minBuildingFloorHeight = minBuildingFloorHeight;
    }

    public void setMinTenancy(String minTenancy) {
        this.minTenancy = minTenancy;
    }

    public void setNetworkOperatorsStr(String networkOperatorsStr) {
        this.networkOperatorsStr = networkOperatorsStr;
    }

    public void setOfficePattern(int officePattern) {
        this.officePattern = officePattern;
    }

    public void setOpenPattern(int openPattern) {
        this.openPattern = openPattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public void setRentWay(String rentWay) {
        this.rentWay = rentWay;
    }

    public void setRoomLeaseTax(String roomLeaseTax) {
        this.roomLeaseTax = roomLeaseTax;
    }

    public void setUsageRate(String usageRate) {
        this.usageRate = usageRate;
    }
}
