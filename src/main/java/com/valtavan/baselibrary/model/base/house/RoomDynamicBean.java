/*
 * Holds per-room activity counts and price comparison figures as Serializable primitives; nothing
 * is computed, and fields not yet set read as 0 or 0.0.
 */
package com.valtavan.baselibrary.model.base.house;

import java.io.Serializable;

public class RoomDynamicBean implements Serializable
{
    private int clickCount;//房间点击量
    private int lookCount;//房间看房量
    /**
     * Kept as an int, so a fractional share must be rounded by the caller before it is passed to
     * setPricePercentage.
     */
    private int pricePercentage;//同户型占比
    /**
     * Unlike pricePercentage, this field and unPricePercentage are doubles and keep fractions.
     */
    private double priceRate;//涨幅
    private double unPricePercentage;//比同小区低
    private int watchCount;//房间关注量

    public int getClickCount() {
        return clickCount;
    }

    public int getLookCount() {
        return lookCount;
    }

    public int getPricePercentage() {
        return pricePercentage;
    }

    public double getPriceRate() {
        return priceRate;
    }

    public double getUnPricePercentage() {
        return unPricePercentage;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public void setPricePercentage(int pricePercentage) {
        this.pricePercentage = pricePercentage;
    }

    public void setPriceRate(double priceRate) {
        this.priceRate = priceRate;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }
}
