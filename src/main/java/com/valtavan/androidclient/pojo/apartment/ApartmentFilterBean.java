/*
 * Gathers every choice list of the apartment filters into one deserialized object that has only
 * getters. The regions and metro lists hold AreaFilterBean entries with nested levels. All other
 * lists are flat FilterBean lists. A list missing from the answer stays null, so code that builds
 * a filter from it must check each list before use.
 */
package com.valtavan.androidclient.pojo.apartment;

import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

/**
 * 公寓筛选条件：the choices of the apartment list filters.
 */
public class ApartmentFilterBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<AreaFilterBean> regions;
    private List<AreaFilterBean> metro;
    private List<FilterBean> price;
    private List<FilterBean> layout;
    private List<FilterBean> lable;
    private List<FilterBean> area;
    private List<FilterBean> direction;
    private List<FilterBean> floorCondition;
    /**
     * totalArea and totalDirection are separate lists that sit beside area and direction. Each
     * getter returns the same list instance held here, not a copy.
     */
    private List<FilterBean> totalArea;
    private List<FilterBean> totalDirection;
    /**
     * The sort choices of the list, held as FilterBean items like the other filters.
     */
    private List<FilterBean> orderBy;

    public List<AreaFilterBean> getRegions() {
        return regions;
    }

    public List<AreaFilterBean> getMetro() {
        return metro;
    }

    public List<FilterBean> getPrice() {
        return price;
    }

    public List<FilterBean> getLayout() {
        return layout;
    }

    public List<FilterBean> getLable() {
        return lable;
    }

    public List<FilterBean> getArea() {
        return area;
    }

    public List<FilterBean> getDirection() {
        return direction;
    }

    public List<FilterBean> getFloorCondition() {
        return floorCondition;
    }

    public List<FilterBean> getTotalArea() {
        return totalArea;
    }

    public List<FilterBean> getTotalDirection() {
        return totalDirection;
    }

    public List<FilterBean> getOrderBy() {
        return orderBy;
    }
}
