/*
 * Drives the drop-down filter for sale and rent house lists, keyed by a deal type string. Requests
 * all go through setDealType, which the three other request methods forward to, and the presenter
 * returns FILTER_DATA to onSuceess. That method rebuilds the price, layout and ordered "more"
 * sections and the region, metro, surrounding-city and sort lists stored in the base class. It
 * then passes the CommonFilterBean to the listener. getView picks the layout by the length of
 * menuTitles, which is set outside this file: four tabs have no region tab, and any other count
 * puts region first.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.LinkedHashMap;
import java.util.List;

import static com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum.*;

public class HouseDropMenuAdapter extends BaseMenuAdapter {

    private List<FilterBean> priceFilters;
    private List<FilterBean> layoutFilters;
    /**
     * The LinkedHashMap keeps the sections in the order onSuceess puts them in.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> moreFilters;
    private List<AreaFilterBean> nearAreas;
    private DropDownPresenter presenter;
    /**
     * Read when building views (price unit) and when sorting answers (SALE or other), so a change
     * affects only views and answers after it.
     */
    private String dealType;
    /**
     * Keeps the last menu passed to getView.
     */
    private DropDownMenu currentMenu;

    public HouseDropMenuAdapter(Context context,
                                String dealType) {
        super(context, dealType);
        this.dealType = dealType;
        initMenu();
    }

    private void initMenu() {
        // The presenter gets cityName and the deal type, with this adapter as its callback target.
        presenter = new DropDownPresenter(this, cityName, dealType);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
        filterViewFactory.setAnalyticsKey(AnalyticsUtil.getHouseTypeName(dealType));
    }

    /**
     * 改变dealType
     *
     * @param dealType
     */
    public void setDealType(String dealType) {
        // Loads the filter data of the new deal type; menuTitles are not rebuilt here.
        this.dealType = dealType;
        // The request uses the new deal type, so the answer is sorted by the same value onSuceess
        // will read.
        if (presenter != null) {
            presenter.requestFilterData(dealType);
        }
    }

    public void changeDealType(String dealType) {
        setDealType(dealType);
    }

    /**
     * Loads the filter data of the deal type (SALE / RENT), which becomes the adapter's deal type
     * first so that the views built from the answer use its units and sections.
     */
    public void requestFilterData(String dealType) {
        setDealType(dealType);
    }

    /**
     * For the layout without the region tab; the filter data asked for is the same.
     */
    public void requestFilterDataWithoutRegion(String dealType) {
        requestFilterData(dealType);
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public int getItemHeight(int position) {
        // Only the five-tab layout overrides the height; other layouts use the base height.
        if (menuTitles.length == 5) {
            return ConvertUtils.a(100);
        }
        return super.getItemHeight(position);
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentContainer) {
        currentMenu = dropDownMenu;
        View contentView = parentContainer.getChildAt(position);
        // Four titles give the layout without region; any other count gives the region-first
        // layout. For example, with five titles, position 0 builds the region panel.
        return menuTitles.length == 4
                ? createSaleView(dropDownMenu, position, contentView)
                : createRentView(dropDownMenu, position, contentView);

    }

    private View createSaleView(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            case 0:
                // The unit is chosen when the view is built: "RENT" gives 元 and any other deal
                // type, including "SALE", gives 万.
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, priceFilters, "RENT".equals(dealType) ? "元" : "万");
                break;
            case 1:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, layoutFilters, roomTypeLabel);
                break;
            case 2:
                // The more panel reads moreFilters, which is rebuilt on each FILTER_DATA answer.
                contentView = filterViewFactory.createDefaultMoreView(position, moreFilters);
                break;
            case 3:
                contentView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return contentView;
    }

    private View createRentView(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            case 0:
                // This region panel also receives surroundingCityList, filled from
                // getAroundRegion.
                contentView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName(dealType), dropDownMenu, filterDoneListener, regionList, metroList, nearAreas, surroundingCityList);
                break;
            case 1:
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, priceFilters, "RENT".equals(dealType) ? "元" : "万");
                break;
            case 2:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, layoutFilters, roomTypeLabel);
                break;
            case 3:
                contentView = filterViewFactory.createDefaultMoreView(position, moreFilters);
                break;
            case 4:
                contentView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return contentView;
    }

    @Override
    public void onSuceess(Object objResponse, RequestType type) {
        // Only FILTER_DATA is handled; other types store nothing and do not notify the listener.
        switch (type) {
            case FILTER_DATA:
                // Requires a non-null response and result, because both are dereferenced below
                // without a check.
                QFJSONResult<CommonFilterBean> results = (QFJSONResult<CommonFilterBean>) objResponse;
                CommonFilterBean result = results.getResult();
                // A fresh map on each answer, so sections from an earlier deal type do not carry
                // over.
                moreFilters = new LinkedHashMap<>();

                priceFilters = result.getPrice();
                layoutFilters = result.getLayout();

                // 租房和二手房筛选项不同
                if ("SALE".equals(dealType)) {
                    moreFilters.put(FILTER_MORE_AREA, result.getArea());
                    moreFilters.put(FILTER_MORE_FEATURES, result.getLable());
                } else {
                    moreFilters.put(FILTER_MORE_RENT_TYPE, result.getRentType());
                    moreFilters.put(FILTER_MORE_FEATURES, result.getLable());
                    moreFilters.put(FILTER_MORE_AREA, result.getArea());
                }

                // These sections follow in the same order for both branches.
                moreFilters.put(FILTER_MORE_ORIENTATION, result.getDirections());
                moreFilters.put(FILTER_MORE_LOUCENG, result.getFloorCondition());
                moreFilters.put(FILTER_MORE_DECORATION, result.getDecoration());
                moreFilters.put(FILTER_MORE_AGE, result.getAge());
                moreFilters.put(FILTER_MORE_HEATING, result.getHeating());
                moreFilters.put(FILTER_MORE_ELEVATOR, result.getElevator());
                moreFilters.put(FILTER_MORE_HOUSE_USE_TYPE, result.getType());
                setSortFilters(result.getOrderBy());
                setRegionList(result.getRegions());
                setMetroList(result.getMetro());
                setSurroundingCityList(result.getAroundRegion());
                nearAreas = addUnlimitedArea(result.getNear());

                // The listener must be a DropMenuAdapterSimpleRequestListener, or the cast throws
                // ClassCastException; it receives the raw CommonFilterBean.
                if (requestListener != null) {
                    ((DropMenuAdapterSimpleRequestListener) requestListener).requsetSucess(result);
                }
                break;
        }
    }
}
