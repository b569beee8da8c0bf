/*
 * Holds a single mutable boolean, booked, passed to the constructor and read back through
 * getBooked.
 */
package com.valtavan.baselibrary.event;

/**
 * 二手房预约状态的改变
 */

public class BookStatusEvent {

    private boolean booked;

    public BookStatusEvent(boolean booked) {
        this.booked = booked;
    }

    public boolean getBooked() {
        return booked;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }
}
