/*
 * Builds the office-building filter panels for one business type fixed at construction, with four
 * or five panels depending on the title count. The bizType field drives the presenter, the
 * analytics event type and the price unit, so the constructor assigns it before init runs. A
 * successful FILTER_DATA response fills price, area, sort, region, metro and nearby data, plus the
 * decoration and feature sections. getView reads these fields when each panel is built.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.typeview.FilterMoreView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 说明 ：写字楼筛选菜单栏适配器
 */

public class OfficeBuildingDropMenuAdapter
        extends BaseMenuAdapter {
    private DropDownPresenter mPresenter;

    private List<FilterBean> priceData;
    private List<FilterBean> mianjiData;
    private List<FilterBean> typeData;
    private List<AreaFilterBean> nearList;
    /**
     * Created once and never cleared; each response overwrites the same two keys, decoration then
     * features, and they keep that insertion order.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> hashMap = new LinkedHashMap<FilterMoreEnum, List<FilterBean>>();

    protected String bizType;

    /**
     * Depends on bizType already being set, because the presenter and the event type both receive
     * it here.
     */
    private void init() {
        mPresenter = new DropDownPresenter(this, module, bizType);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        filterViewFactory.setEventType(AnalyticsUtil.categoryName("OFFICE", bizType));
    }

    public OfficeBuildingDropMenuAdapter(Context context, String[] titles, String bizType) {
        super(context, "OFFICE");
        // Must come before init, which passes bizType to the presenter and to the analytics
        // category.
        this.bizType = bizType;
        this.titles = titles;
        init();
    }

    /**
     * Empties the inherited metro list in place, so a region panel built afterwards gets no metro
     * lines.
     */
    public void clearData() {
        metroData.clear();
    }

    /**
     * Layout without a region panel. Every panel sits one place left of its spot in get4View, so
     * position 0 is price and position 3 is sort. Positions outside 0 to 3 return v unchanged.
     */
    public View get3View(DropDownMenu dropDownMenu, int position, View v) {
        switch (position) {
            case 0:
                v = filterViewFactory.createPriceListView(dropDownMenu, position, priceData, getPriceUnit());
                break;
            case 1:
                v = filterViewFactory.createMultipleListView(dropDownMenu, position, mianjiData, areaSelectText);
                break;
            case 2:
                v = filterViewFactory.createNewhouseFilterMoreView(position, hashMap, FilterMoreView.FILTER_TYPE_SEC_HOUSE);
                break;
            case 3:
                v = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return v;
    }

    /**
     * Five-panel layout with the region, metro and nearby panel first.
     */
    public View get4View(DropDownMenu dropDownMenu, int position, View v) {
        switch (position) {
            case 0:
                v = new RegionMetroMultipleFilter(mContext, AnalyticsUtil.categoryNameOf("OFFICE"), dropDownMenu,
                        onFilterDoneListener, areaData, metroData, nearList).getView();
                break;
            case 1:
                v = filterViewFactory.createPriceListView(dropDownMenu, position, priceData, getPriceUnit());
                break;
            case 2:
                v = filterViewFactory.createMultipleListView(dropDownMenu, position, mianjiData, areaSelectText);
                break;
            case 3:
                v = filterViewFactory.createNewhouseFilterMoreView(position, hashMap, FilterMoreView.FILTER_TYPE_SEC_HOUSE);
                break;
            case 4:
                v = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return v;
    }

    @NonNull
    protected String getPriceUnit() {
        // "RENT" prices are in 元 and every other value, null included, in 万; calling equals on the
        // literal cannot throw on a null bizType.
        return "RENT".equals(bizType)? "元" : "万";
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout container) {
        View v = container.getChildAt(position);
        // Exactly five titles select get4View and any other length selects get3View. For example,
        // titles {区域, 价格, 面积, 更多, 排序} give the five-panel layout, while four titles drop the
        // region panel.
        return titles.length == 5 ? get4View(dropDownMenu, position, v) : get3View(dropDownMenu, position, v);
    }

    @Override
    public void onSuceess(Object result, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA:
                QFJSONResult qfjsonResult = (QFJSONResult) result;
                // A null result or empty payload skips the field updates, but logging and
                // requestListener below still run.
                if (qfjsonResult != null && qfjsonResult.getResult() != null) {
                    NewHouseFilterBean filterBean = (NewHouseFilterBean) qfjsonResult.getResult();
                    // Rebuilds typeData from fixed values on every success, independent of the
                    // response.
                    setOfficeBuildingTypeData();
                    //筛选条件更新总价筛选
                    priceData = filterBean.getPrice();

                    //面积筛选
                    mianjiData = filterBean.getArea();

                    setOrderByData(filterBean.getOrderBy());

                    //获得区域的数据
                    setAreaData(filterBean.getRegions());

                    //更新地铁筛选数据
                    setSubStationData(filterBean.getMetro());

                    hashMap.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterBean.getDecoration());
                    hashMap.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterBean.getLable());

                    nearList = setNearList(filterBean.getNear());
                }
                break;
        }
        // Runs for every request type, not only FILTER_DATA.
        Logger.d("写字楼筛选条件请求成功...");
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    public void setOfficeBuildingTypeData() {
        typeData = new ArrayList<>();
        FilterBean xiezilouzu = new FilterBean();
        xiezilouzu.setDesc("写字楼租");
        xiezilouzu.setValue("RENT");
        // Index 0 is rent and index 1 is sale; adding at index 1 right after index 0 on a new list
        // is the same as appending.
        typeData.add(0, xiezilouzu);
        FilterBean xiezilousu = new FilterBean();
        xiezilousu.setDesc("写字楼售");
        xiezilousu.setValue("SALE");
        typeData.add(1, xiezilousu);
    }

    /**
     * Passes the argument rather than the bizType field, so getPriceUnit and the event type keep
     * the value given at construction.
     */
    public void startOfficeBuildingRequest(String bizType) {
        mPresenter.startOfficeBuildingRequest(bizType);
    }

}
