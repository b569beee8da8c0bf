/*
 * Holds one garden search result: id, name, picture, region and parent region names, completion
 * date, counts of rooms for sale and for rent, and a nested GardenPrice with the current month,
 * that month's price and a ratio. All members are plain values set and read through getters and
 * setters with no checks.
 */
package com.valtavan.androidclient.pojo.officeBuilding.model;

import java.io.Serializable;

public class SearchGarden implements Serializable{

    private String id;
    private GardenPrice gardenPrice;
    private String indexPictureUrl;
    private String name;
    private int saleRoomCount;
    private String regionName;
    private int rentRoomCount;
    private String regionParentName;
    /**
     * The completion date is kept as a String, so no date format is enforced or parsed here.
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

    /**
     * Accepts any GardenPrice, including one created through a different SearchGarden. An inner
     * instance's enclosing object is fixed when it is built, for example by outer.new
     * GardenPrice(), and not by this setter.
     */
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
     * A non-static inner class, so every GardenPrice holds a reference to an outer SearchGarden.
     * Reflective parsers that cannot supply the outer instance may fail to create it or leave
     * fields unset. It is Serializable, so a SearchGarden whose gardenPrice is set can be
     * serialized along with it.
     */
    public class GardenPrice implements Serializable {
        /**
         * These fields are public and also have getters and setters, so code can change them
         * either way. Serializing a GardenPrice on its own also writes out its enclosing
         * SearchGarden.
         */
        public int currentMonth;
        public double currentMonthPrice;
        public double ratio;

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
