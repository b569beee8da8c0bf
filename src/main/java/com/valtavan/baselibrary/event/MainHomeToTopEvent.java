/*
 * Holds one boolean, toTop, passed to the constructor and exposed through getToTop and setToTop.
 */
package com.valtavan.baselibrary.event;

public class MainHomeToTopEvent {

    private boolean toTop;

    public MainHomeToTopEvent(boolean toTop) {
        this.toTop = toTop;
    }

    public boolean getToTop() {
        return toTop;
    }

    public void setToTop(boolean toTop) {
        this.toTop = toTop;
    }
}
