/*
 * Describes one past deal: its price, the signing date as text, the room sold and the garden's
 * name. The nested Room and Garden types hold the parts the deal refers to, and every value is
 * read-only through getters.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

/**
 * 成交记录：one deal of a garden: the price, the signing date, the room sold and its garden.
 */
public class SellHouseHistoryDealEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so a missing price reads as 0.0.
     */
    private double dealPrice;
    /**
     * Signing date, "yyyy-MM-dd".
     */
    private String transactionDate;
    private Room room;
    private Garden garden;

    public double getDealPrice() {
        return dealPrice;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public Room getRoom() {
        return room;
    }

    public Garden getGarden() {
        return garden;
    }

    /**
     * The room of the deal: sale or rent, its listed price, area and layout.
     */
    public static class Room implements Serializable {
        private static final long serialVersionUID = 1L;

        private String bizType;
        /**
         * The listed price is a float while the deal price is a double, so comparing them mixes
         * precisions.
         */
        private float price;
        private double area;
        /**
         * Room counts read 0 when absent. E.g. bedRoom 3 and livingRoom 2 describe three bedrooms
         * and two living rooms.
         */
        private int bedRoom;
        private int livingRoom;

        public String getBizType() {
            return bizType;
        }

        public float getPrice() {
            return price;
        }

        public double getArea() {
            return area;
        }

        public int getBedRoom() {
            return bedRoom;
        }

        public int getLivingRoom() {
            return livingRoom;
        }
    }

    /**
     * Only the garden's name is kept.
     */
    public static class Garden implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }
    }
}
