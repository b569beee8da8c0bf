// Stand-in for Baidu map SDK com.baidu.mapapi.search.core.RouteNode: a named point of a route.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private String title;
    private LatLng location;
    private String uid;

    public RouteNode() {
    }

    public RouteNode(String title, LatLng location, String uid) {
        this.title = title;
        this.location = location;
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getUid() {
        return uid;
    }
}
