// Stand-in for Baidu map SDK com.baidu.mapapi.map.Projection: converts between screen pixels of the
// map view and map points, with a Web-Mercator world of 256 * 2^zoom pixels centred on the map's
// target.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    private static double worldX(double lng, double size) {
        return (lng + 180.0) / 360.0 * size;
    }

    private static double worldY(double lat, double size) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    public Point toScreenLocation(LatLng p) {
        double size = worldSize(status.zoom);
        double dx = worldX(p.longitude, size) - worldX(status.target.longitude, size);
        double dy = worldY(p.latitude, size) - worldY(status.target.latitude, size);
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point p) {
        double size = worldSize(status.zoom);
        double x = worldX(status.target.longitude, size) + (p.x - width / 2.0);
        double y = worldY(status.target.latitude, size) + (p.y - height / 2.0);
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** Bounds shown by a view of this size. */
    LatLngBounds visibleBounds() {
        return new LatLngBounds.Builder().include(fromScreenLocation(new Point(0, 0)))
                .include(fromScreenLocation(new Point(width, height))).build();
    }

    /** Highest zoom at which the bounds fit a view of this size. */
    static float zoomToFit(LatLngBounds b, int width, int height) {
        if (width <= 0 || height <= 0) return BaiduMap.DEFAULT_ZOOM;
        double w1 = Math.abs(worldX(b.northeast.longitude, 256) - worldX(b.southwest.longitude, 256));
        double h1 = Math.abs(worldY(b.northeast.latitude, 256) - worldY(b.southwest.latitude, 256));
        double zx = w1 <= 0 ? BaiduMap.MAX_ZOOM : Math.log(width / w1) / Math.log(2);
        double zy = h1 <= 0 ? BaiduMap.MAX_ZOOM : Math.log(height / h1) / Math.log(2);
        return (float) Math.min(zx, zy);
    }
}
