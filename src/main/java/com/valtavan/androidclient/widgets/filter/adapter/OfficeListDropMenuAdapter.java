/*
 * Builds the five office filter panels, whose content depends on the mode chosen in
 * startOfficeBuildingRequest: sale, rent or LOUPAN. That call stores officeEnum, sets the
 * analytics event type, relabels the fourth title and starts the matching request. onSuceess then
 * fills the price, type and sort data for that mode, plus the area, region, metro and nearby data
 * all modes share. getView branches on the same officeEnum, so panels match a mode only after its
 * response has arrived. One adapter serves every mode; hashMap is never cleared, only overwritten
 * key by key.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 说明 ：写字楼租售筛选菜单栏适配器
 */

public class OfficeListDropMenuAdapter
        extends BaseMenuAdapter {

    private DropDownPresenter mPresenter;

    private List<FilterBean> priceData;
    private List<FilterBean> mianjiData;
    /**
     * Filled only in LOUPAN mode and shown at position 3 in place of the "more" panel.
     */
    private List<FilterBean> officeTypeData;
    /**
     * Shared by SALE and RENT, which both write the same three keys, so switching between them
     * replaces the values without leftovers.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> hashMap = new LinkedHashMap<FilterMoreEnum, List<FilterBean>>();

    private List<AreaFilterBean> nearList;
    /**
     * Null until startOfficeBuildingRequest is called; while it is null, getView and onSuceess
     * take their sale branches.
     */
    private OfficeEnum officeEnum;
    /**
     * Built only after a RENT response; holds unit price first, then monthly rent.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> priceHashMap;

    private void init() {
        // The analytics event type is not set here; startOfficeBuildingRequest chooses it for each
        // mode.
        mPresenter = new DropDownPresenter(this, module);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
    }

    public OfficeListDropMenuAdapter(Context context) {
        super(context, "OFFICE");
        titles = new String[]{"区域", "面积", "价格", "更多", "排序"};
        init();
    }

    /**
     * Positions outside 0 to 4 return v, the container's existing child, unchanged.
     */
    public View getView(DropDownMenu dropDownMenu, int position, View v) {
        switch (position) {
            case 0:
                v = new RegionMetroMultipleFilter(mContext, AnalyticsUtil.categoryNameOf("OFFICE"), dropDownMenu,
                        onFilterDoneListener, areaData, metroData, nearList).getView();
                break;
            case 1:
                v = filterViewFactory.createMultipleListView(dropDownMenu, position, mianjiData, areaSelectText);
                break;
            case 2:
                // Rent uses a two-section price panel (unit price and monthly rent). Sale and
                // LOUPAN use a single price list, in "万" for sale and "元" for LOUPAN's rent prices.
                if (officeEnum == OfficeEnum.RENT) {
                    v = filterViewFactory.createNewhouseFilterMoreView(position, priceHashMap,
                                                                       "PARAM_TYPE_NEWHOUSE_PRICE",
                                                                       true, false, "");
                } else {
                    v = filterViewFactory.createPriceListView(dropDownMenu, position, priceData, officeEnum == OfficeEnum.LOUPAN ? "元" : "万");
                }
                break;
            case 3:
                // LOUPAN shows a multi-select of office types labelled "类型", matching the title
                // that startOfficeBuildingRequest sets; the other modes show the "more" sections.
                if (officeEnum == OfficeEnum.LOUPAN) {
                    v = filterViewFactory.createMultipleListView(dropDownMenu, position, officeTypeData, "类型");
                } else {
                    v = filterViewFactory.createRecycleMoreView(position, hashMap);
                }
                break;
            case 4:
                v = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return v;
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout container) {
        // ViewGroup.getChildAt yields null for a position with no child.
        return getView(dropDownMenu, position, container.getChildAt(position));
    }

    @Override
    public void onSuceess(Object result, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA:
                QFJSONResult qfjsonResult = (QFJSONResult) result;
                if (qfjsonResult != null && qfjsonResult.getResult() != null) {
                    NewHouseFilterBean filterBean = (NewHouseFilterBean) qfjsonResult.getResult();
                    // The branches read different response fields. LOUPAN uses rentPrice,
                    // officeType and rentOrder. RENT puts price and monthPrice into priceHashMap.
                    // Sale uses price. Only RENT and sale write to hashMap.
                    if (OfficeEnum.LOUPAN == officeEnum) {//写字楼筛选栏
                        priceData = filterBean.getRentPrice();

                        //写楼字类型
                        officeTypeData = filterBean.getOfficeType();
                        setOrderByData(filterBean.getRentOrder());
                    } else if (OfficeEnum.RENT == officeEnum) {
                        this.priceHashMap = new LinkedHashMap<>();
                        priceHashMap.put(FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE, filterBean.getPrice());
                        priceHashMap.put(FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE, filterBean.getMonthPrice());
                        hashMap.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterBean.getDecoration());
                        hashMap.put(FilterMoreEnum.FILTER_OFFICE_TYPE, filterBean.getOfficeType());
                        hashMap.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterBean.getLable());
                        setOrderByData(filterBean.getOrderBy());
                    } else {//售价筛选
                        //筛选条件更新总价筛选
                        priceData = filterBean.getPrice();
                        hashMap.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterBean.getDecoration());
                        hashMap.put(FilterMoreEnum.FILTER_OFFICE_TYPE, filterBean.getOfficeType());
                        hashMap.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterBean.getLable());
                        setOrderByData(filterBean.getOrderBy());
                    }
                    //面积筛选
                    mianjiData = filterBean.getArea();

                    //获得区域的数据
                    setAreaData(filterBean.getRegions());

                    //更新地铁筛选数据
                    setSubStationData(filterBean.getMetro());

                    nearList = setNearList(filterBean.getNear());
                }
                break;
        }
        // Logs and notifies requestListener for any request type, even when the result was null
        // and nothing was updated.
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

    public void startOfficeBuildingRequest(OfficeEnum officeEnum) {
        // Stored before the request starts, so onSuceess and getView handle the response in this
        // mode.
        this.officeEnum = officeEnum;
        switch (officeEnum) {
            case SALE:
                mPresenter.startOfficeBuildingRequest("SALE");
                filterViewFactory.setEventType(AnalyticsUtil.categoryName("OFFICE", "SALE"));
                // Index 3 is the "more" or type panel, so the titles array needs at least four
                // entries.
                titles[3] = "更多";
                break;
            case RENT:
                mPresenter.startOfficeBuildingRequest("RENT");
                filterViewFactory.setEventType(AnalyticsUtil.categoryName("OFFICE", "RENT"));
                titles[3] = "更多";
                break;
            // LOUPAN uses its own presenter request instead of passing a business-type string.
            case LOUPAN:
                filterViewFactory.setEventType(AnalyticsUtil.categoryNameOf("OFFICEGARDEN"));
                mPresenter.startOfficeLoupanfilterRequest();
                if (titles != null) {
                    titles[3] = "类型";
                }
                break;
        }
    }


}
