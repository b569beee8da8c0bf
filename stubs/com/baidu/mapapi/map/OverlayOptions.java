// Stand-in for Baidu map SDK com.baidu.mapapi.map.OverlayOptions: describes an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** Makes the overlay these options describe. */
    abstract Overlay create();
}
