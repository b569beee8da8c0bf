/*
 * Empty implementation of every OnFilterDoneListenerImpl callback, so a caller subclasses it and
 * overrides only the events it handles. Any callback that is not overridden does nothing, so that
 * event is dropped silently. Parameter names in several methods differ from the interface's. The
 * arguments still arrive in the interface's order.
 */
package com.valtavan.androidclient.widgets.filter.interfaces;

import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;

/**
 * <pre>
 *     desc   : 简易版筛选完成回调
 * </pre>
 */
public class SimpleOnFilterDoneListener implements OnFilterDoneListenerImpl {

    @Override
    public void onFilterAreaDone(int lastPosition, int selectAreaPos, String selectAreaName, String selectAreaId) {

    }

    @Override
    public void onFilterAroundRegionDone(RegionMetroTypeEnum regionType, String firstId, String firstName, String secondId, String secondName, String thirdId, String thirdName) {

    }

    @Override
    public void onFilterNewAreaDone(RegionMetroTypeEnum regionType, String firstId, String firstName, String secondId, String secondName, String thirdId) {

    }

    @Override
    public <T> void onFilterAreaLocation(T bean, String areaId, String areaIdName) {

    }

    @Override
    public void onFilterAreaDone(int lastPosition, int selectAreaPos, String selectAreaName, String selectAreaId, String selectSubAreaId, String selectSubAreaName) {

    }

    /**
     * Despite the names selectAreaName, selectAreaId and selectZoneId, the arguments are the
     * interface's metro name, metro id and sub-metro name, in that order.
     */
    @Override
    public void onFilterMetroDone(int lastPosition, String selectAreaName, String selectAreaId, String selectZoneId) {

    }

    @Override
    public <T> void onFilterOrderby(T tag) {

    }

    @Override
    public <T> void onFilterMoreDone( int bedroomCount, T data, int lastPosition) {

    }

    @Override
    public <T> void onFilterRegionLeftListItemClickListener(int lastLeftPosition, T data) {

    }

    @Override
    public void onFilterRegionClearAll() {

    }

    /**
     * Receives the interface's selectAreaId and selectAreaName in these two positions, here named
     * as sale-status id and name.
     */
    @Override
    public void onFilterSaleStateDone(int lastPosition, String selectSaleStatueId, String selectSaleStatueName) {

    }

    @Override
    public void onFilterTypeDone(int lastPosition, String selectTypeId, String selectTypeName) {

    }

    /**
     * Four-argument overload: the extra last argument is the zone id, and the short overload above
     * is not called for it.
     */
    @Override
    public void onFilterTypeDone(int lastPosition, String selectTypeId, String selectTypeName, String zoneid) {

    }

    @Override
    public void onFilterPriceDone(int lastPosition, int priceType, String mSelectPriceName, String mSelectPriceId, String maxPrice, String minPrice) {

    }

    /**
     * The first parameter is the interface's lastPosition, renamed position here.
     */
    @Override
    public <T> void onNewhouseFilterPriceDone(int position, T data, double max, double min, double maxDefaultPrice, double minDefaultPrice, int type) {

    }

    @Override
    public void onFilterPriceCustom(int position, String maxCustom, String minCustom, String type) {

    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

    }

    @Override
    public void onFilterMetroLine(String lineId, String lineName) {

    }

    @Override
    public void onFilterMetroStation(String stationId, String stationName, String menuTitle, String lineName, String lineId) {

    }
}
