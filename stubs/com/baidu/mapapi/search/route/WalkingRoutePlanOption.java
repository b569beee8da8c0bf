// Stand-in for Baidu map SDK com.baidu.mapapi.search.route.WalkingRoutePlanOption: from, to (and city).
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from;
    PlanNode to;
    String city;

    public WalkingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public WalkingRoutePlanOption city(String city) {
        this.city = city;
        return this;
    }
}
