/*
 * Carries one floor-plan row of a list: area, bedroom and living-room counts, orientation, cover
 * image link, id, sale and rent price ranges, and room counts. It has getters only, so callers can
 * read an instance but cannot change it through its public methods.
 */
package com.valtavan.baselibrary.model.floorplan;

import java.io.Serializable;
import java.math.BigDecimal;

public class FloorPlanListItemBean implements Serializable {

    /**
     * A primitive double, so an absent value reads as 0.0 rather than null.
     */
    private double area;
    private int bedRoom;
    private String direction;
    private String indexUrl;
    private String layoutId;
    private int livingRoom;
    /**
     * The price bounds are BigDecimal and stay null when unset, unlike the int counts, which
     * default to 0.
     */
    private BigDecimal priceFrom;
    private BigDecimal priceTo;
    private BigDecimal rentPriceFrom;
    private BigDecimal rentPriceTo;
    private int rentRoomCount;
    private String roomStructural;
    private int saleRoomCount;
    /**
     * Held as a String, unlike the int counts for sale and rent rooms.
     */
    private String transactionRoomCount;

    public double getArea() {
        return area;
    }

    public int getBedRoom() {
        return bedRoom;
    }

    public String getDirection() {
        return direction;
    }

    public String getIndexUrl() {
        return indexUrl;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public BigDecimal getPriceFrom() {
        return priceFrom;
    }

    public BigDecimal getPriceTo() {
        return priceTo;
    }

    public BigDecimal getRentPriceFrom() {
        return rentPriceFrom;
    }

    public BigDecimal getRentPriceTo() {
        return rentPriceTo;
    }

    public int getRentRoomCount() {
        return rentRoomCount;
    }

    public String getRoomStructural() {
        return roomStructural;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public String getTransactionRoomCount() {
        return transactionRoomCount;
    }
}
