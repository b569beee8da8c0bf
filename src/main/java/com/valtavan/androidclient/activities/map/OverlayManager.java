/*
 * Keeps a set of overlays on a Baidu map in step with what a subclass supplies through
 * getOverlayOptions. refresh removes every overlay it added earlier, asks the subclass for options
 * and adds each one to the map. It keeps the returned overlays, which clearOverlays and zoomToFit
 * then use. Marker and polyline click handling is left to subclasses through the listener
 * interfaces, and with a null map the public methods return without acting.
 */
package com.valtavan.androidclient.activities.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements
        BaiduMap.OnMarkerClickListener,
        BaiduMap.OnPolylineClickListener {


    /**
     * 要显示地overlay数据
     */
    private List<OverlayOptions> optionsList = null;
    List<Overlay> overlays = null;

    // 百度地图对象
    BaiduMap map = null;

    /**
     * 构造函数,保存地图对象
     */
    public OverlayManager(BaiduMap map) {
        this.map = map;
        if (this.optionsList == null) {
            this.optionsList = new ArrayList<>();
        }
        if (this.overlays == null) {
            this.overlays = new ArrayList<>();
        }
    }

    /**
     * 设置覆盖物数据
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * 添加覆盖物到地图中
     */
    public final void refresh() {
        if (this.map == null) {
            return;
        }
        this.clearOverlays();
        // getOverlayOptions runs twice per refresh, so it should return the same options both
        // times; a null result leaves the map without these overlays.
        if (this.getOverlayOptions() != null) {
            this.optionsList.addAll(this.getOverlayOptions());
        }

        for (OverlayOptions options : optionsList) {
            overlays.add(map.addOverlay(options));
        }
    }

    public final void clearOverlays() {
        if (this.map == null) {
            return;
        }
        // Each overlay is removed from the map before the lists are cleared, so the lists always
        // match what the map shows.
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        this.optionsList.clear();
        this.overlays.clear();
    }

    /**
     * 缩放地图,使所有Overlay都在合适的视野内
     * <p>
     * 注: 该方法只对 Marker 类型的overlay有效
     */
    public void zoomToFit() {
        if (this.map == null) {
            return;
        }
        if (overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : overlays) {
                // polyline 中的点可能太多，只按marker 缩放
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            // The map moves to bounds that cover every marker position.
            map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
}
