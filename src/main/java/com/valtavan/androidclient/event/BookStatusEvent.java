/*
 * Event holding a single flag for whether the special-price period has been booked; the
 * constructor sets it and it can be read or reset later.
 */
package com.valtavan.androidclient.event;

/**
 * 新房特价时段的预约状态
 */
public class BookStatusEvent {
    private boolean hasBooked;

    public BookStatusEvent(boolean hasBooked) {
        this.hasBooked = hasBooked;
    }

    public boolean isHasBooked() {
        return hasBooked;
    }

    public void setHasBooked(boolean hasBooked) {
        this.hasBooked = hasBooked;
    }
}
