/*
 * Holds the option lists for the floor-plan filter, with one List of FilterBean for each filter
 * group: area, directions, layout and order. Each setter stores the given list reference as is,
 * and each getter returns that same reference, so callers share one list object. Lists stay null
 * until set, and nothing here checks or copies them.
 */
package com.valtavan.baselibrary.model.floorplan;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

/**
 * 户型筛选总类
 */
public class FloorPlanFilterBean implements Serializable{

    private List<FilterBean> area;
    private List<FilterBean> directions;
    private List<FilterBean> layout;
    private List<FilterBean> orderBy;

    public List<FilterBean> getArea() {
        return area;
    }

    public List<FilterBean> getDirections() {
        return directions;
    }

    public List<FilterBean> getLayout() {
        return layout;
    }

    public List<FilterBean> getOrderBy() {
        return orderBy;
    }

    public void setArea(List<FilterBean> area) {
        this.area = area;
    }

    public void setDirections(List<FilterBean> directions) {
        this.directions = directions;
    }

    public void setLayout(List<FilterBean> layout) {
        this.layout = layout;
    }

    public void setOrderBy(List<FilterBean> orderBy) {
        this.orderBy = orderBy;
    }
}
