/*
 * Builds the five drop-down filter panels for office listings and picks both the data request and
 * the price and fourth panels by the current office mode. switchOfficeType records the mode and
 * starts a request; onSuceess then fills the list fields for that mode and notifies
 * requestListener. createItemView reads those fields each time a panel is built, so panels built
 * before the response see null lists. The mode has to be set before the response is handled,
 * because onSuceess branches on it.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.LinkedHashMap;
import java.util.List;

public class OfficeListDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Feeds the price panel in LOUPAN and SALE mode; in LOUPAN mode it holds the response's rent
     * prices, not its sale prices.
     */
    private List<FilterBean> salePriceFilters;
    private List<FilterBean> officeTypeFilters;
    /**
     * Sections of the "更多" panel, kept in insertion order: decoration, office type, features. It
     * is never cleared, so a later put replaces a value in place, and a LOUPAN response leaves
     * earlier entries as they were.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> moreFilters = new LinkedHashMap<>();
    // 写字楼出租的价格，与售卖写字楼的价格区间不同
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> rentPriceFilters;
    private DropDownPresenter dropDownPresenter;
    /**
     * Null until switchOfficeType runs; while null, onSuceess takes the sale branch and prices are
     * labelled "万".
     */
    private OfficeEnum officeType;
    private List<FilterBean> areaFilters;
    // 附近的筛选控件
    private List<AreaFilterBean> nearFilters;

    /**
     * No filter request is sent here; switchOfficeType starts it.
     */
    public OfficeListDropMenuAdapter(Context context) {
        super(context, "OFFICE");
        menuTitles = new String[]{"区域", "面积", "价格", "更多", "排序"};
        isSameCity();
    }

    private void isSameCity() {
        dropDownPresenter = new DropDownPresenter(this, cityName);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
    }

    /**
     * LOUPAN uses the plain request, while SALE and RENT pass the enum name as the business type.
     * A null menuType throws NullPointerException at the switch, after officeType has already been
     * set to null.
     */
    public void switchOfficeType(OfficeEnum menuType) {
        officeType = menuType;
        switch (menuType) {
            case LOUPAN:
                filterViewFactory.setAnalyticsKey(AnalyticsUtil.getHouseTypeName("OFFICEGARDEN"));
                dropDownPresenter.requestFilterData();
                // 修改索引为3的菜单名称
                if (menuTitles != null) {
                    menuTitles[3] = "类型";
                }
                break;
            case SALE:
                dropDownPresenter.requestOfficeFilterData(OfficeEnum.SALE.name());
                filterViewFactory.setAnalyticsKey(AnalyticsUtil.getCategoryName("OFFICE", OfficeEnum.SALE.name()));
                // Restores the title that a previous LOUPAN switch changed to "类型".
                menuTitles[3] = "更多";
                break;
            case RENT:
                dropDownPresenter.requestOfficeFilterData(OfficeEnum.RENT.name());
                filterViewFactory.setAnalyticsKey(AnalyticsUtil.getCategoryName("OFFICE", OfficeEnum.RENT.name()));
                menuTitles[3] = "更多";
                break;
            default:
                break;
        }
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentLayout) {
        View contentView = parentLayout.getChildAt(position);
        return createItemView(dropDownMenu, position, contentView);
    }

    /**
     * Builds a new panel from the current fields on every call; the passed contentView is returned
     * only for positions outside 0 to 4.
     */
    public View createItemView(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            // 区域选择器
            case 0:
                contentView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("OFFICE"),
                        dropDownMenu, filterDoneListener, regionList,
                        metroList, nearFilters).getView();
                break;
            // 面积选择器
            case 1:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, areaFilters, areaLabel);
                break;
            // 价格选择器
            case 2:
                // 写字楼出租的价格筛选条件与售卖的不同
                if (OfficeEnum.RENT == officeType) {
                    // Rent prices come as two sections, unit price then monthly price, so a
                    // more-style view is used instead of a single price list.
                    contentView = filterViewFactory.createFullMoreView(position, rentPriceFilters,
                            "PARAM_TYPE_NEWHOUSE_PRICE", true, false, "");
                } else {
                    // LOUPAN prices use "元"; SALE and an unset mode use "万".
                    contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, salePriceFilters, OfficeEnum.LOUPAN == officeType ? "元" : "万");
                }
                break;
            // 写字楼楼盘的时候为类型，其它情况下为更多
            case 3:
                if (OfficeEnum.LOUPAN == officeType) {
                    contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, officeTypeFilters, "类型");
                } else {
                    contentView = filterViewFactory.createDefaultMoreView(position, moreFilters);
                }
                break;
            // 排序控件
            case 4:
                contentView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
            default:
                break;
        }
        return contentView;
    }

    @Override
    public void onSuceess(Object result, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA:
                // The cast checks only the raw type; a payload of another kind fails at the
                // CommonFilterBean assignment below, not here.
                QFJSONResult<CommonFilterBean> qfJsonResult = (QFJSONResult<CommonFilterBean>) result;

                if (qfJsonResult != null && qfJsonResult.getResult() != null) {
                    CommonFilterBean filterBean = qfJsonResult.getResult();
                    // LOUPAN takes rent prices, office types for the fourth panel and rent order
                    // for sorting. RENT and the sale branch share the three more sections and the
                    // orderBy sort, and differ only in the price source.
                    if (OfficeEnum.LOUPAN == officeType) {
                        salePriceFilters = filterBean.getRentPrice();
                        officeTypeFilters = filterBean.getOfficeType();
                        setSortFilters(filterBean.getRentOrder());
                    } else if (OfficeEnum.RENT == officeType) {
                        // A new map is made for each response, with unit price first and monthly
                        // price second, kept in that order by the LinkedHashMap.
                        rentPriceFilters = new LinkedHashMap<>();
                        rentPriceFilters.put(FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE, filterBean.getPrice());
                        rentPriceFilters.put(FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE, filterBean.getMonthPrice());
                        moreFilters.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterBean.getDecoration());
                        moreFilters.put(FilterMoreEnum.FILTER_OFFICE_TYPE, filterBean.getOfficeType());
                        moreFilters.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterBean.getLable());
                        setSortFilters(filterBean.getOrderBy());
                    } else {
                        salePriceFilters = filterBean.getPrice();
                        moreFilters.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterBean.getDecoration());
                        moreFilters.put(FilterMoreEnum.FILTER_OFFICE_TYPE, filterBean.getOfficeType());
                        moreFilters.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterBean.getLable());
                        setSortFilters(filterBean.getOrderBy());
                    }
                    areaFilters = filterBean.getArea();
                    setRegionList(filterBean.getRegions());
                    setMetroList(filterBean.getMetro());
                    nearFilters = addUnlimitedArea(filterBean.getNear());
                }
                break;
        }
        // Runs on every call, also for other request types or a null result, so requestSuccess
        // does not mean the fields were filled.
        Logger.d("写字楼筛选条件请求成功...");
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }
}
