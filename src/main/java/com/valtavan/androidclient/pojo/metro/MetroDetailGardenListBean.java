/*
 * Serializable record of one garden entry shown for a metro detail: completion date, name, ids,
 * green and plot ratios, current price, price change, picture URL and address. Each accessor reads
 * or writes one field with no checks or conversions.
 */
package com.valtavan.androidclient.pojo.metro;

import java.io.Serializable;

public class MetroDetailGardenListBean implements Serializable {

    /**
     * A long with no unit conversion here; whatever the source sends is stored as is, and 0 means
     * either unset or a zero value.
     */
    private long completionDate;
    private String name;
    /**
     * Typed as Object, so callers must check its runtime type before casting, unlike the String id
     * beside it.
     */
    private Object internalID;
    private String id;
    private int greenRatio;
    private int currentPrice;
    /**
     * An int, so it can be negative; a fractional change cannot be held here.
     */
    private int priceUpDown;
    /**
     * The only fractional ratio; greenRatio is an int, so the two ratios have different precision.
     */
    private double plotRatio;
    private String indexPictureUrl;
    private String address;

    public long getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(long completionDate) {
        this.completionDate = completionDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getInternalID() {
        return internalID;
    }

    public void setInternalID(Object internalID) {
        this.internalID = internalID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGreenRatio() {
        return greenRatio;
    }

    public void setGreenRatio(int greenRatio) {
        this.greenRatio = greenRatio;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getPriceUpDown() {
        return priceUpDown;
    }

    public void setPriceUpDown(int priceUpDown) {
        this.priceUpDown = priceUpDown;
    }

    public double getPlotRatio() {
        return plotRatio;
    }

    public void setPlotRatio(double plotRatio) {
        this.plotRatio = plotRatio;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
