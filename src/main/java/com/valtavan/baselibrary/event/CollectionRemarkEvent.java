/*
 * Holds one boolean, remarked, passed to the constructor and readable and writable through its
 * getter and setter.
 */
package com.valtavan.baselibrary.event;

/**
 * 当收藏的状态发生变化的通知
 */

public class CollectionRemarkEvent {
    private boolean remarked;

    public CollectionRemarkEvent(boolean remarked) {
        this.remarked = remarked;
    }

    public boolean getRemarked() {
        return remarked;
    }

    public void setRemarked(boolean remarked) {
        this.remarked = remarked;
    }
}
