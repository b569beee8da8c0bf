/*
 * Holds one boolean, collected, set by the constructor and replaceable through setCollected before
 * receivers read it.
 */
package com.valtavan.baselibrary.event;

/**
 * 当收藏的状态发生变化的通知
 */

public class CollectionEvent {

    private boolean collected;

    public CollectionEvent(boolean collected) {
        this.collected = collected;
    }

    public boolean getCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
