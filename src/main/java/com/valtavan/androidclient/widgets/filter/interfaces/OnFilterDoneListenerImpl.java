/*
 * Callback interface that filter panels use to report a finished choice, with one method per kind
 * of panel: area, surrounding region, metro line or station, sort order, "more", sale state, type,
 * price, custom price and single-choice lists. Overloads with the same name take extra trailing
 * ids for finer choices. Generic methods accept any bean type, so the receiver must know which
 * class each panel sends. The string constants are key names shared by every implementer.
 * SimpleOnFilterDoneListener gives empty bodies for all of these methods.
 */
package com.valtavan.androidclient.widgets.filter.interfaces;

import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;

public interface OnFilterDoneListenerImpl {

    /**
     * Fields in an interface are implicitly public static final, so these five keys are
     * compile-time constants available to every implementer without qualification.
     */
    String HOUSE_SALE_STATUS = "house_sale_status";

    String HOUSE_TYPE = "house_type";

    String HOUSE_PRICE = "house_price";
    
    String METRO_STATION_LINE = "metro_station_line";

    String METRO_STATION = "metro_station";

    /**
     * Short area overload. The six-argument overload below also carries the chosen sub-area's id
     * and name, and an implementer has to handle both.
     */
    void onFilterAreaDone(int lastPosition, int selectAreaPos, String selectAreaName, String selectAreaId);


    void onFilterAroundRegionDone(RegionMetroTypeEnum regionType, String firstId, String firstName, String secondId,
                                  String secondName, String thirdId, String thirdName);

    void onFilterNewAreaDone(RegionMetroTypeEnum regionType, String firstId, String firstName, String secondId,
                             String secondName, String thirdId);

    /**
     * 过滤面板区域 获取当前定位
     * @param bean
     * @param areaId
     * @param <T>
     */
    <T> void onFilterAreaLocation(T bean, String areaId, String areaIdName);

    void onFilterAreaDone(int lastPosition, int selectAreaPos, String selectAreaName, String selectAreaId,
                                 String selectSubAreaId, String selectSubAreaName);

    /**
     * SimpleOnFilterDoneListener names these parameters differently, but Java matches overrides by
     * position. The second argument is always the metro name and the third the metro id.
     */
    void onFilterMetroDone(int lastPosition, String selectMetroName, String selectMetroId, String selectSubMetroName);


    <T> void onFilterOrderby(T tag);

    /**
     * 过滤面板更多改变的回调
     * bedroomCount 参数是为了 适配筛选更多下的 居室 逻辑
     * @param lastPosition
     * @param data
     */
    <T> void onFilterMoreDone(int bedroomCount,T data, int lastPosition);

    <T> void onFilterRegionLeftListItemClickListener(int lastLeftPosition, T data);

    void onFilterRegionClearAll();

    void onFilterSaleStateDone(int lastPosition, String selectAreaId, String selectAreaName);

    void onFilterTypeDone(int lastPosition, String selectAreaId, String selectAreaName);

    /**
     * Same as the three-argument overload plus a zone id as the fourth argument.
     */
    void onFilterTypeDone(int lastPosition, String selectAreaId, String selectAreaName, String selectZoneId);

    /**
     * 筛选结果 选项筛选 二手房
     * @param lastPosition
     * @param priceType 二手房无效
     * @param mSelectPriceName
     * @param mSelectPriceId
     * @param maxPrice
     * @param minPrice
     */
    void onFilterPriceDone(int lastPosition, int priceType, String mSelectPriceName, String mSelectPriceId, String maxPrice, String minPrice);

    /**
     * 新房 总价 均价等
     * @param lastPosition
     * @param data
     * @param max
     * @param min
     * @param maxDefaultPrice
     * @param minDefaultPrice
     * @param type
     */
    <T> void onNewhouseFilterPriceDone(int lastPosition, T data, double max, double min, double maxDefaultPrice, double minDefaultPrice,int type);

    void onFilterPriceCustom(int lastPosition, String maxCustom,  String minCustom, String type);

    /**
     * 单选列表选中一项: 菜单位置、选中项的标题和参数值
     */
    void onFilterDone(int position, String positionTitle, String urlValue);

    /**
     * 区域面板选中整条地铁线(站点不限)
     */
    void onFilterMetroLine(String lineId, String lineName);

    /**
     * 区域面板选中地铁站: 站点id(多个用逗号分隔)、站点名、菜单标题、所属线路名和线路id
     */
    void onFilterMetroStation(String stationId, String stationName, String menuTitle, String lineName, String lineId);

}
