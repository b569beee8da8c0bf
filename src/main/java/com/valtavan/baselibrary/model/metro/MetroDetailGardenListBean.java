/*
 * Describes one residential garden shown in a metro detail list: address, completion date, current
 * price, green ratio, plot ratio, price change, picture URL, id, name and an untyped internal id.
 * It is a plain bean with a getter and setter for each field and no logic. The numeric fields are
 * primitives, so an absent value reads as 0 and cannot be told apart from a real zero.
 */
package com.valtavan.baselibrary.model.metro;

import java.io.Serializable;

public class MetroDetailGardenListBean implements Serializable {

    private String address;
    /**
     * Held as a long; nothing here sets its unit or converts it to a date.
     */
    private long completionDate;
    private int currentPrice;
    private int greenRatio;
    private String id;
    private String indexPictureUrl;
    /**
     * Declared as Object, so its runtime type is whatever was assigned; callers must check the
     * type before casting.
     */
    private Object internalID;
    private String name;
    private double plotRatio;
    /**
     * An int with no sign rule enforced here; a price that was never set gives 0, the same as no
     * change.
     */
    private int priceUpDown;

    public String getAddress() {
        return address;
    }

    public long getCompletionDate() {
        return completionDate;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public int getGreenRatio() {
        return greenRatio;
    }

    public String getId() {
        return id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public Object getInternalID() {
        return internalID;
    }

    public String getName() {
        return name;
    }

    public double getPlotRatio() {
        return plotRatio;
    }

    public int getPriceUpDown() {
        return priceUpDown;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompletionDate(long completionDate) {
        this.completionDate = completionDate;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setGreenRatio(int greenRatio) {
        this.greenRatio = greenRatio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public void setInternalID(Object internalID) {
        this.internalID = internalID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlotRatio(double plotRatio) {
        this.plotRatio = plotRatio;
    }

    public void setPriceUpDown(int priceUpDown) {
        this.priceUpDown = priceUpDown;
    }
}
