// Stand-in for Baidu map SDK com.baidu.mapapi.search.route.RoutePlanSearch: route planning without a
// road network. Start and end come from the plan nodes (a point, or a place of the search data file
// by name); walking and driving go straight from start to end (distance along the great circle,
// time at WALK_MPS / DRIVE_MPS); transit walks to the nearest station of a line of the data file
// that also stops near the end, rides it, and walks on, or walks the whole way when no line fits.
// Results come on the main thread.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    public static final double WALK_MPS = 1.2;
    public static final double DRIVE_MPS = 8.0;
    public static final double RIDE_MPS = 10.0;
    /** Start and end nearer than this: "too near". */
    public static final double TOO_NEAR_M = 50;
    /** Farthest walk to or from a station. */
    public static final double STATION_WALK_M = 2000;

    /** Common part of the route steps. */
    public static class Step extends RouteStep {
        private final RouteNode entrance;
        private final RouteNode exit;
        private final String instructions;

        Step(RouteNode entrance, RouteNode exit, String instructions, int distance, int duration) {
            this.entrance = entrance;
            this.exit = exit;
            this.instructions = instructions;
            this.distance = distance;
            this.duration = duration;
            // Each step's way points are only its two ends, so a drawn route is straight segments
            // rather than the road-following polylines the SDK returns.
            wayPoints = new ArrayList<>();
            wayPoints.add(entrance.getLocation());
            wayPoints.add(exit.getLocation());
        }

        /** (Spelled as the SDK spells it.) */
        public RouteNode getEntrace() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        public String getInstructions() {
            return instructions;
        }
    }

    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static RouteNode node(PlanNode n, String fallbackTitle) {
        if (n == null) return null;
        if (n.location != null) return new RouteNode(n.name != null ? n.name : fallbackTitle, n.location, null);
        PlaceData.Place p = PlaceData.get().geocode(n.city, n.name);
        return p == null ? null : new RouteNode(p.name, p.location, p.uid);
    }

    private static int meters(RouteNode a, RouteNode b) {
        return (int) Math.round(DistanceUtil.getDistance(a.getLocation(), b.getLocation()));
    }

    private static SearchResult.ERRORNO check(RouteNode st, RouteNode en) {
        if (st == null || en == null) return SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (meters(st, en) < TOO_NEAR_M) return SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        return SearchResult.ERRORNO.NO_ERROR;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        RouteNode st = node(option.from, "起点"), en = node(option.to, "终点");
        SearchResult.ERRORNO e = check(st, en);
        WalkingRouteLine line = null;
        if (e == SearchResult.ERRORNO.NO_ERROR) {
            int d = meters(st, en);
            line = new WalkingRouteLine();
            List<WalkingRouteLine.WalkingStep> steps = new ArrayList<>();
            steps.add(new WalkingRouteLine.WalkingStep(st, en, "从" + st.getTitle() + "步行" + d + "米到达" + en.getTitle(),
                    d, (int) (d / WALK_MPS)));
            fill(line, st, en, steps);
        }
        final WalkingRouteResult r = new WalkingRouteResult(e, line);
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetWalkingRouteResult(r);
            }
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        RouteNode st = node(option.from, "起点"), en = node(option.to, "终点");
        SearchResult.ERRORNO e = check(st, en);
        DrivingRouteLine line = null;
        if (e == SearchResult.ERRORNO.NO_ERROR) {
            int d = meters(st, en);
            line = new DrivingRouteLine();
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            steps.add(new DrivingRouteLine.DrivingStep(st, en, "从" + st.getTitle() + "驾车" + d + "米到达" + en.getTitle(),
                    d, (int) (d / DRIVE_MPS)));
            fill(line, st, en, steps);
        }
        final DrivingRouteResult r = new DrivingRouteResult(e, line);
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetDrivingRouteResult(r);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        if (destroyed || option == null) return false;
        RouteNode st = node(option.from, "起点"), en = node(option.to, "终点");
        SearchResult.ERRORNO e = check(st, en);
        TransitRouteLine line = null;
        if (e == SearchResult.ERRORNO.NO_ERROR) {
            List<TransitRouteLine.TransitStep> steps = new ArrayList<>();
            PlaceData.Line best = null;
            PlaceData.Place on = null, off = null;
            double bestWalk = Double.MAX_VALUE;
            for (PlaceData.Line l : PlaceData.get().lines) {
                if (!PlaceData.sameCity(option.city, l.city)) continue;
                PlaceData.Place a = closest(l.stations, st.getLocation()), b = closest(l.stations, en.getLocation());
                if (a == null || b == null || a == b) continue;
                double wa = DistanceUtil.getDistance(st.getLocation(), a.location);
                double wb = DistanceUtil.getDistance(en.getLocation(), b.location);
                if (wa <= STATION_WALK_M && wb <= STATION_WALK_M && wa + wb < bestWalk) {
                    bestWalk = wa + wb;
                    best = l;
                    on = a;
                    off = b;
                }
            }
            if (best == null) {
                int d = meters(st, en);
                steps.add(new TransitRouteLine.TransitStep(st, en, "步行" + d + "米到达" + en.getTitle(), d, (int) (d / WALK_MPS)));
            } else {
                RouteNode a = new RouteNode(on.name, on.location, on.uid), b = new RouteNode(off.name, off.location, off.uid);
                int d1 = meters(st, a), d2 = meters(a, b), d3 = meters(b, en);
                steps.add(new TransitRouteLine.TransitStep(st, a, "步行" + d1 + "米到达" + a.getTitle(), d1, (int) (d1 / WALK_MPS)));
                steps.add(new TransitRouteLine.TransitStep(a, b, "乘坐" + best.name + "，在" + b.getTitle() + "下车", d2, (int) (d2 / RIDE_MPS)));
                steps.add(new TransitRouteLine.TransitStep(b, en, "步行" + d3 + "米到达" + en.getTitle(), d3, (int) (d3 / WALK_MPS)));
            }
            line = new TransitRouteLine();
            fill(line, st, en, steps);
        }
        final TransitRouteResult r = new TransitRouteResult(e, line);
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetTransitRouteResult(r);
            }
        });
        return true;
    }

    private static PlaceData.Place closest(List<PlaceData.Place> stations, LatLng p) {
        PlaceData.Place best = null;
        double bd = Double.MAX_VALUE;
        for (PlaceData.Place s : stations) {
            double d = DistanceUtil.getDistance(p, s.location);
            if (d < bd) {
                bd = d;
                best = s;
            }
        }
        return best;
    }

    private static <T extends Step> void fill(com.baidu.mapapi.search.core.RouteLine<T> line, RouteNode st, RouteNode en, List<T> steps) {
        line.setStarting(st);
        line.setTerminal(en);
        line.setSteps(steps);
        int d = 0, t = 0;
        for (Step s : steps) {
            d += s.getDistance();
            t += s.getDuration();
        }
        line.setDistance(d);
        line.setDuration(t);
    }
}
