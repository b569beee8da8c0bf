// Stand-in for Baidu map SDK com.baidu.mapapi.map.MapStatusUpdate: a change of the map status,
// applied to the current status by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final float zoomBy;
    final LatLngBounds bounds;
    final MapStatus status;

    MapStatusUpdate(LatLng target, float zoom, float zoomBy, LatLngBounds bounds, MapStatus status) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
        this.status = status;
    }

    /** The status after this change, on a map of the given size in pixels. */
    MapStatus apply(MapStatus cur, int width, int height) {
        LatLng t = cur.target;
        float z = cur.zoom;
        float rotate = cur.rotate;
        float overlook = cur.overlook;
        if (status != null) {
            if (status.target != null) t = status.target;
            if (!Float.isNaN(status.zoom)) z = status.zoom;
            rotate = status.rotate;
            overlook = status.overlook;
        }
        if (target != null) t = target;
        if (!Float.isNaN(zoom)) z = zoom;
        z += zoomBy;
        if (bounds != null) {
            t = bounds.getCenter();
            z = Projection.zoomToFit(bounds, width, height);
        }
        z = Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, z));
        return new MapStatus(t, z, rotate, overlook, null);
    }
}
