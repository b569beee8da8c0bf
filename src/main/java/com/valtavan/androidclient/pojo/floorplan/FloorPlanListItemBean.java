/*
 * Describes one floor plan in a list: its area, room counts, orientation, image link and id, plus
 * price ranges for sale and for rent. It offers getters only. With no setters or constructor, the
 * fields keep their Java defaults unless they are written from outside the accessors, so callers
 * must expect null references and zero numbers.
 */
package com.valtavan.androidclient.pojo.floorplan;

import java.io.Serializable;
import java.math.BigDecimal;

public class FloorPlanListItemBean implements Serializable{
    private double area;
    private int bedRoom;
    private String direction;
    private String indexUrl;
    private String layoutId;
    private int livingRoom;
    /**
     * Sale price bounds use BigDecimal, which keeps decimal amounts exact; each bound is null when
     * never set.
     */
    private BigDecimal priceFrom;
    private BigDecimal priceTo;
    /**
     * Rent bounds follow the same rule as the sale bounds above: exact decimals, null when absent.
     */
    private BigDecimal rentPriceFrom;
    private BigDecimal rentPriceTo;
    private int rentRoomCount;
    private String roomStructural;
    private int saleRoomCount;
    /**
     * A String, unlike the int room counts beside it, so callers cannot do arithmetic on it
     * without parsing first.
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
