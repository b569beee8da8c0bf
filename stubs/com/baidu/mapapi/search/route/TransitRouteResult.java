// Stand-in for Baidu map SDK com.baidu.mapapi.search.route.TransitRouteResult: the planned routes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {
    private final List<TransitRouteLine> routeLines = new ArrayList<>();

    TransitRouteResult(ERRORNO error, TransitRouteLine line) {
        super(error);
        // At most one route line is kept here; the SDK's transit result can list several
        // alternatives.
        if (line != null) routeLines.add(line);
    }

    public List<TransitRouteLine> getRouteLines() {
        return routeLines;
    }
}
