/*
 * Carries one row of price-change data as five string fields with plain accessors. Values such as
 * oldPrice and price are kept as text, so no arithmetic or formatting happens here, and any caller
 * that needs numbers must parse them and handle null itself.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import java.io.Serializable;

public class ChangePriceTable implements Serializable {

    private String chengePrice;
    private String number;
    private String oldPrice;
    private String price;
    private String roomInfo;

    public String getChengePrice() {
        return chengePrice;
    }

    public String getNumber() {
        return number;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setChengePrice(String chengePrice) {
        this.chengePrice = chengePrice;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Prints all five fields in declaration order, each in quotes, so an unset field appears as
     * number='null'.
     */
    @Override
    public String toString() {
        return "ChangPriceTable{" +
                "chengePrice='" + chengePrice + '\'' +
                ", number='" + number + '\'' +
                ", oldPrice='" + oldPrice + '\'' +
                ", price='" + price + '\'' +
                ", roomInfo='" + roomInfo + '\'' +
                '}';
    }
}
