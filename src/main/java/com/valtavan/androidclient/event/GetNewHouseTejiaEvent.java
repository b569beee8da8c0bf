/*
 * Event holding one flag for whether the coupon has been claimed; the constructor sets it and the
 * setter can change it.
 */
package com.valtavan.androidclient.event;

/**
 * 是否领取了优惠券
 */
public class GetNewHouseTejiaEvent {
    private boolean hasGetTejia;

    public GetNewHouseTejiaEvent(boolean hasGetTejia) {
        this.hasGetTejia = hasGetTejia;
    }

    public boolean isHasGetTejia() {
        return hasGetTejia;
    }

    public void setHasGetTejia(boolean hasGetTejia) {
        this.hasGetTejia = hasGetTejia;
    }
}
