// Stand-in for Baidu map SDK com.baidu.mapapi.search.busline.BusLineResult: a bus or metro line and
// its stations in order.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult extends SearchResult {

    public static class BusStation extends RouteNode {
        public BusStation(String title, LatLng location, String uid) {
            super(title, location, uid);
        }
    }

    public static class BusStep extends RouteStep {
    }

    private String busLineName;
    private String uid;
    private boolean isSubway;
    private List<BusStation> stations = new ArrayList<>();
    private List<BusStep> steps = new ArrayList<>();

    BusLineResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }

    BusLineResult(String name, String uid, boolean subway, List<BusStation> stations) {
        super(ERRORNO.NO_ERROR);
        this.busLineName = name;
        this.uid = uid;
        this.isSubway = subway;
        this.stations = stations;
        // Each step here is a straight two-point segment between neighbouring stations, named
        // "A-B", with its straight-line distance, rather than a path returned by the search
        // service.
        for (int i = 0; i + 1 < stations.size(); i++) {
            BusStep s = new BusStep();
            List<LatLng> pts = new ArrayList<>();
            pts.add(stations.get(i).getLocation());
            pts.add(stations.get(i + 1).getLocation());
            s.setWayPoints(pts);
            s.setName(stations.get(i).getTitle() + "-" + stations.get(i + 1).getTitle());
            s.setDistance((int) com.baidu.mapapi.utils.DistanceUtil.getDistance(pts.get(0), pts.get(1)));
            steps.add(s);
        }
    }

    public String getBusLineName() {
        return busLineName;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSubway() {
        return isSubway;
    }

    public List<BusStation> getStations() {
        return stations;
    }

    public List<BusStep> getSteps() {
        return steps;
    }
}
