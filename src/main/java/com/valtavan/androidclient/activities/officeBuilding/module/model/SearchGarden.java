/*
 * Describes a garden returned by search, with its id, name, picture, region and parent region,
 * completion date, and counts of rooms for sale and rent. It also holds a nested price record.
 * Fields are reached through plain getters and setters, and the price figures live in GardenPrice,
 * which stays null until something sets it.
 */
package com.valtavan.androidclient.activities.officeBuilding.module.model;

import java.io.Serializable;

public class SearchGarden implements Serializable {

    private String id;
    /**
     * May be null. Callers must check it before reading ratio, currentMonthPrice or currentMonth.
     */
    private GardenPrice gardenPrice;
    private String indexPictureUrl;
    private String name;
    private String regionName;
    private String regionParentName;
    /**
     * Both room counts are ints that default to 0, so an unset count reads the same as an empty
     * one.
     */
    private int saleRoomCount;
    private int rentRoomCount;
    /**
     * Kept as text and never parsed, so any date format passes through unchanged.
     */
    private String completionDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GardenPrice getGardenPrice() {
        return gardenPrice;
    }

    public void setGardenPrice(GardenPrice gardenPrice) {
        this.gardenPrice = gardenPrice;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setSaleRoomCount(int saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getRentRoomCount() {
        return rentRoomCount;
    }

    public void setRentRoomCount(int rentRoomCount) {
        this.rentRoomCount = rentRoomCount;
    }

    public String getRegionParentName() {
        return regionParentName;
    }

    public void setRegionParentName(String regionParentName) {
        this.regionParentName = regionParentName;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }


    /**
     * This is an inner class rather than a static one, so each instance keeps a reference to a
     * SearchGarden and must be created through one. Java serialization of a GardenPrice also
     * writes that enclosing SearchGarden. Its fields are public, so they can be changed without
     * going through the setters.
     */
    public class GardenPrice implements Serializable {

        public double ratio;
        public double currentMonthPrice;
        public int currentMonth;

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public double getCurrentMonthPrice() {
            return currentMonthPrice;
        }

        public void setCurrentMonthPrice(double currentMonthPrice) {
            this.currentMonthPrice = currentMonthPrice;
        }

        public int getCurrentMonth() {
            return currentMonth;
        }

        public void setCurrentMonth(int currentMonth) {
            this.currentMonth = currentMonth;
        }
    }
}
