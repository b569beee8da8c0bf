// Stand-in for Baidu map SDK com.baidu.mapapi.map.GroundOverlayOptions: describes an image overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class GroundOverlayOptions extends OverlayOptions {
    private LatLngBounds bounds;
    private BitmapDescriptor image;
    private float transparency = 1f;
    private int zIndex;

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public GroundOverlayOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay create() {
        if (image == null) throw new IllegalArgumentException("image can not be null");
        if (bounds == null) throw new IllegalArgumentException("bounds can not be null");
        GroundOverlay g = new GroundOverlay();
        g.bounds = bounds;
        g.image = image;
        g.transparency = transparency;
        g.zIndex = zIndex;
        return g;
    }
}
