// Stand-in for Baidu map SDK com.baidu.mapapi.map.BaiduMap: the map behind a MapView. No map tiles
// are drawn; it keeps what the code sets (status, overlays, info window, my-location data and
// configuration, listeners), computes screen/map conversion from its status and the view's size,
// and tells the listeners as the real map does (status changes, marker and map taps via MapView).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;
    public static final int REASON_DEVICE_ORIENTATION = 3;
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;
    static final float DEFAULT_ZOOM = 12f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        /** Called with the reason the change started (REASON_*), after the one-argument form. */
        default void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), DEFAULT_ZOOM, 0, 0, null);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private boolean buildingsEnabled = true;
    private boolean loaded;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusListener;
    private OnMyLocationClickListener myLocationClickListener;
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();

    BaiduMap(MapView view) {
        this.view = view;
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
    }

    // ---- status ----

    public MapStatus getMapStatus() {
        Projection p = getProjection();
        return new MapStatus(status.target, status.zoom, status.rotate, status.overlook,
                width() > 0 && height() > 0 ? p.visibleBounds() : null);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public Projection getProjection() {
        return new Projection(status, width(), height());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update, REASON_API_ANIMATION);
    }

    /** No animation is drawn: the change is applied at once, and listeners are told after. */
    public void animateMapStatus(final MapStatusUpdate update) {
        main.post(new Runnable() {
            @Override
            public void run() {
                change(update, REASON_API_ANIMATION);
            }
        });
    }

    /**
     * The duration is ignored in this stub, and the change is applied at once, unlike the SDK,
     * which animates the change over durationMs milliseconds.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        animateMapStatus(update);
    }

    void change(MapStatusUpdate update, int reason) {
        if (update == null) return;
        MapStatus before = getMapStatus();
        OnMapStatusChangeListener l = statusListener;
        if (l != null) {
            l.onMapStatusChangeStart(before);
            l.onMapStatusChangeStart(before, reason);
        }
        // This stub calls onMapStatusChange once per change, unlike the SDK, which calls it
        // repeatedly while a gesture or animation moves the map.
        status = update.apply(status, width(), height());
        view.invalidate();
        if (l != null) {
            MapStatus after = getMapStatus();
            l.onMapStatusChange(after);
            l.onMapStatusChangeFinish(after);
        }
    }

    // ---- overlays ----

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay o = options.create();
        o.map = this;
        overlays.add(o);
        view.invalidate();
        return o;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> out = new ArrayList<>();
        if (options == null) return out;
        for (OverlayOptions o : options) out.add(addOverlay(o));
        return out;
    }

    void removeOverlay(Overlay o) {
        overlays.remove(o);
        view.invalidate();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : new ArrayList<>(overlays)) o.map = null;
        overlays.clear();
        infoWindow = null;
        view.showInfoWindowView(null);
        view.invalidate();
    }

    /** The overlays on the map, in the order added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public List<Marker> getMarkersInBounds(com.baidu.mapapi.model.LatLngBounds bounds) {
        List<Marker> out = new ArrayList<>();
        for (Overlay o : overlays) {
            if (o instanceof Marker && bounds.contains(((Marker) o).position)) out.add((Marker) o);
        }
        return out;
    }

    // ---- info window ----

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.showInfoWindowView(window);
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.showInfoWindowView(null);
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    // ---- my location ----

    public void setMyLocationEnabled(boolean enabled) {
        // This stub only keeps the flag, which tap() uses, unlike the SDK, which draws the
        // my-location layer when it is enabled.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    /** Older spelling of setMyLocationConfiguration. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        setMyLocationConfiguration(configuration);
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    /**
     * This stub only keeps the flag, unlike the SDK, which shows or hides buildings with it.
     */
    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    // ---- listeners ----

    public void setOnMapClickListener(OnMapClickListener l) {
        mapClickListener = l;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
        statusListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        if (l != null && !markerClickListeners.contains(l)) markerClickListeners.add(l);
    }

    public void removeMarkerClickListener(OnMarkerClickListener l) {
        markerClickListeners.remove(l);
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener l) {
        myLocationClickListener = l;
    }

    /** The map has nothing to load here: told once the view is laid out (at once if it is). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback == null) return;
        if (loaded) {
            postLoaded(callback);
        } else {
            loadedCallbacks.add(callback);
        }
    }

    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        for (OnMapLoadedCallback c : loadedCallbacks) postLoaded(c);
        loadedCallbacks.clear();
    }

    private void postLoaded(final OnMapLoadedCallback c) {
        main.post(new Runnable() {
            @Override
            public void run() {
                c.onMapLoaded();
            }
        });
    }

    /** A tap at view pixel (x, y): my location, else the top marker under it, else the map. */
    void tap(int x, int y) {
        Projection p = getProjection();
        if (myLocationEnabled && locationData != null && myLocationClickListener != null) {
            Point me = p.toScreenLocation(new LatLng(locationData.latitude, locationData.longitude));
            if (Math.abs(me.x - x) < 40 && Math.abs(me.y - y) < 40 && myLocationClickListener.onMyLocationClick()) {
                return;
            }
        }
        List<Marker> hits = new ArrayList<>();
        for (Overlay o : overlays) {
            if (!(o instanceof Marker) || !o.visible) continue;
            Marker m = (Marker) o;
            Point at = p.toScreenLocation(m.position);
            int w = m.icon != null && m.icon.getBitmap() != null ? m.icon.getBitmap().getWidth() : 40;
            int h = m.icon != null && m.icon.getBitmap() != null ? m.icon.getBitmap().getHeight() : 40;
            float left = at.x - w * m.anchorX;
            float top = at.y - h * m.anchorY;
            if (x >= left && x <= left + w && y >= top && y <= top + h) hits.add(m);
        }
        if (!hits.isEmpty()) {
            Collections.sort(hits, new Comparator<Marker>() {
                @Override
                public int compare(Marker a, Marker b) {
                    return b.zIndex - a.zIndex;
                }
            });
            for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
                if (l.onMarkerClick(hits.get(0))) return;
            }
            return;
        }
        // This stub never calls onMapPoiClick, because it draws no places to tap, unlike the SDK,
        // which calls it when a labelled place on the map is tapped.
        if (mapClickListener != null) mapClickListener.onMapClick(p.fromScreenLocation(new Point(x, y)));
    }

    /** A drag by (dx, dy) view pixels moves the centre the other way. */
    void drag(float dx, float dy) {
        if (!uiSettings.isScrollGesturesEnabled()) return;
        Projection p = getProjection();
        LatLng c = p.fromScreenLocation(new Point((int) (width() / 2f - dx), (int) (height() / 2f - dy)));
        change(MapStatusUpdateFactory.newLatLng(c), REASON_GESTURE);
    }
}
