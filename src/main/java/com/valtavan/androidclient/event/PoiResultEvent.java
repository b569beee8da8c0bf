/*
 * Event that carries a Baidu map POI result list plus an int position, used to show a map bubble;
 * both values are fixed at construction.
 */
package com.valtavan.androidclient.event;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * 显示地图气泡信息事件
 */
public class PoiResultEvent {
    private List<PoiInfo> result;
    private int position;

    public PoiResultEvent(List<PoiInfo> result, int position) {
        this.result = result;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public List<PoiInfo> getResult() {
        return result;
    }
}
