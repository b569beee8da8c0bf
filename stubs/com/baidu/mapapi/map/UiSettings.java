// Stand-in for Baidu map SDK com.baidu.mapapi.map.UiSettings: which gestures and controls the map
// allows; kept, and the map view's touch handling reads scroll/zoom.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean compass = true;
    private boolean scroll = true;
    private boolean zoom = true;
    private boolean rotate = true;
    private boolean overlooking = true;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoom;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlooking;
    }
}
