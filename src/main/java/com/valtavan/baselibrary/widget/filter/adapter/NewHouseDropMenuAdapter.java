/*
 * Supplies five panels for the new-house menu: region (with metro and nearby), price, layout, more
 * and sort. The presenter is bound with the base cityName, and isSameCity issues the request.
 * onSuceess handles only FILTER_DATA: it fills the lists and maps, then passes the raw bean to
 * simpleRequestListener. getView builds a new panel on each call. getItemHeight returns 0 for
 * price and more, and a fixed 140dp for every other position.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.util.UIUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * description: 普通新房筛选菜单适配器
 */

public class NewHouseDropMenuAdapter extends BaseMenuAdapter {

    // 户型筛选项
    protected List<FilterBean> layoutFilters;

    // 价格、更多筛选项
    private LinkedHashMap<FilterMoreEnum, List<FilterBean> > priceFilters;
    /**
     * LinkedHashMap keeps insertion order, so iterating yields area, sale status, property,
     * decoration and point, in the order they are put.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> moreFilters;

    /**
     * 只看
     */
    private boolean onlyLook;
    /**
     * Copied from the response together with onlyLook and passed to the "more" panel.
     */
    private String onlyLookCity;

    /**
     * 周边筛选项
     */
    private List<AreaFilterBean> nearFilters;


    private boolean simpleMode;
    /**
     * Receives both the success and error callbacks from this adapter.
     */
    protected DropMenuAdapterSimpleRequestListener simpleRequestListener;

    private DropDownPresenter presenter;


    public NewHouseDropMenuAdapter(Context context, String[] titles) {
        // initPresenter runs after super returns, so it reads whatever cityName the base
        // constructor left.
        super(context, "NEWHOUSE");
        this.menuTitles = titles;
        initPresenter();
    }

    /**
     * These default titles match the five positions handled in getView.
     */
    public NewHouseDropMenuAdapter(Context context) {
        super(context, "NEWHOUSE");
        this.menuTitles = new String[]{"区域", "价格", "户型", "更多", "排序"};
        initPresenter();
    }


    private void initPresenter() {
        presenter = new DropDownPresenter(this, cityName);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
        filterViewFactory.setAnalyticsKey(AnalyticsUtil.getHouseTypeName("NEWHOUSE"));
    }

    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        View convertView = container.getChildAt(position);
        switch (position) {
            case 0: // 区域
                // Builds a new region panel each time from the current regionList, metroList and
                // nearFilters.
                convertView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("NEWHOUSE"), parent, filterDoneListener, regionList, metroList, nearFilters).getView();
                break;
            case 1: // 价格
                // The price panel gets a map with two sections: unit price, then total price.
                convertView = filterViewFactory.createFullMoreView(position, priceFilters, "PARAM_TYPE_NEWHOUSE_PRICE", true, false, "");
                break;
            case 2: // 户型
                convertView = filterViewFactory.createTypeRecycleView(parent, 2, layoutFilters, roomTypeLabel);
                break;
            case 3: // 更多
                convertView = filterViewFactory.createRecycleMoreView(position, moreFilters, onlyLook, onlyLookCity);
                break;
            case 4: // 排序
                convertView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return convertView;
    }

    @Override
    public int getItemHeight(int position) {
        // Positions 1 and 3 report 0; every other position reports 140dp converted to pixels by
        // UIUtil.dp.
        switch (position) {
            case 1:
            case 3:
                return 0;
            default:
                return UIUtil.dp(context, 140);
        }
    }

    /**
     * The only method that issues the filter request; it does nothing if the presenter is null.
     */
    public void isSameCity() {
        if (presenter != null) {
            presenter.requestNewHouseFilter();
        }
    }


    @Override
    public void onError() {
        if (simpleRequestListener != null) {
            simpleRequestListener.requestError();
        }
    }

    /**
     * Success and failure go to simpleRequestListener only, set through setRequestListener; the base
     * requestListener is never notified here.
     */
    @Override
    public void onSuceess(Object model, RequestType requestType) {

                // Unlike the other adapters, the model is cast directly to CommonFilterBean rather
                // than unwrapped from a QFJSONResult. Other request types are ignored and reach no
                // listener.
                switch (requestType) {
                    case FILTER_DATA:

                        CommonFilterBean bean = (CommonFilterBean) model;

                        moreFilters = new LinkedHashMap<>();
                        priceFilters = new LinkedHashMap<>();



                        priceFilters.put(FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE, bean.getPrice());
                        priceFilters.put(FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE, bean.getSalePrice());

                        // Stored as received, with no unlimited row prepended.
                        layoutFilters = bean.getLayout();
                        moreFilters.put(FilterMoreEnum.FILTER_MORE_AREA, bean.getArea());
                        moreFilters.put(FilterMoreEnum.FILTER_HOUSE_SALE_STATUS, bean.getSaleStatus());
                        moreFilters.put(FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY, bean.getProperty());
                        moreFilters.put(FilterMoreEnum.FILTER_NEWHOUSE_DECORATION, bean.getDecoration());
                        moreFilters.put(FilterMoreEnum.FILTER_HOUSE_POINT, bean.getFeature());

                        setSortFilters(bean.getOrderBy());
                        setMetroList(bean.getMetro());
                        setRegionList(bean.getRegions());

                        // The nearby list gets the base class's unlimited area added before the
                        // region panel uses it.
                        nearFilters = addUnlimitedArea(bean.getNear());

                        onlyLook = bean.isOnlyLook();
                        onlyLookCity = bean.getOnlyLookCity();


                        if (simpleRequestListener != null) {
                            simpleRequestListener.requsetSucess(bean);
                        }


                        break;
        }

    }

    /**
     * Despite its name, this sets simpleRequestListener, not the base requestListener.
     */
    public void setRequestListener(DropMenuAdapterSimpleRequestListener requestListener) {
        this.simpleRequestListener = requestListener;
    }
}
