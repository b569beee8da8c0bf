// Stand-in for Baidu map SDK com.baidu.mapapi.search.route.DrivingRoutePlanOption: from, to (and city).
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;
    String city;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public DrivingRoutePlanOption city(String city) {
        this.city = city;
        return this;
    }
}
