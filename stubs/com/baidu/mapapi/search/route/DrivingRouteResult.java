// Stand-in for Baidu map SDK com.baidu.mapapi.search.route.DrivingRouteResult: the planned routes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    DrivingRouteResult(ERRORNO error, DrivingRouteLine line) {
        super(error);
        if (line != null) routeLines.add(line);
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
