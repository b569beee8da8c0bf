/*
 * Drives the house-listing drop-down filter menu for one business type. startFilterData or
 * startFilterNoArea records the type and asks the DropDownPresenter for filter data, and the
 * result comes back through onSuceess or onError. onSuceess unpacks a NewHouseFilterBean into the
 * fields that getView reads when it builds each tab's popup on demand. getView picks a four-tab or
 * five-tab layout from the length of titles. The price, layout, map and near fields stay null
 * until the first successful FILTER_DATA response, so data should arrive before a popup is built.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 房源Drop Menu的Adapter
 */
public class HouseDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Built once in init from this adapter, the module and the business type; both start methods
     * send their requests through it.
     */
    private DropDownPresenter mPresenter;
    /**
     * Sections of the "more" popup, keyed by FilterMoreEnum. A LinkedHashMap keeps insertion
     * order, so the put order in onSuceess sets the section order. Each FILTER_DATA response
     * replaces it with a fresh map.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> hashMap;
    private List<FilterBean> priceData;
    private List<FilterBean> propertyData;
    /**
     * Business type string. It is compared with "SALE" to choose the map sections and with "RENT"
     * to choose the price unit. Both start methods update it, so it holds the type of the last
     * request.
     */
    private String mBizType;
    /**
     * Near entries returned by setNearList. Only the region filter in the five-tab layout uses
     * them.
     */
    private List<AreaFilterBean> nearList;

    public HouseDropMenuAdapter(Context context, String bizType) {
        super(context, bizType);
        // Assigned before init, because init passes mBizType to the presenter and to the analytics
        // event type.
        this.mBizType = bizType;
        init();
    }

    private void init() {
        mPresenter = new DropDownPresenter(this, module, mBizType);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        filterViewFactory.setEventType(AnalyticsUtil.categoryNameOf(mBizType));
    }

    @Override
    public int getBottomMargin(int position) {
        // Five tabs get a fixed margin of ConvertUtils.a(100.0F); every other tab count falls back
        // to the base value.
        if (titles.length == 5) {
            return ConvertUtils.a(100.0F);
        } else {
            return super.getBottomMargin(position);
        }
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        // The existing child at this index is the fallback when position matches no case. For
        // example, position 5 in the five-tab layout returns the child already in the container.
        View popView = container.getChildAt(position);
        // Only exactly four titles use the layout without the region tab; any other count, not
        // only five, goes to get5View.
        if (titles.length == 4) {
            popView = get4View(parent, position, popView);
        } else {
            popView = get5View(parent, position, popView);
        }
        return popView;
    }

    private View get5View(DropDownMenu parent, int position, View popView) {
        switch (position) {
            case 0:
                // The region tab combines area, metro, near and around-region data in one filter;
                // nearList comes from the last FILTER_DATA response.
                popView = new RegionMetroMultipleFilter
                        (mContext, AnalyticsUtil.categoryNameOf(mBizType), parent, onFilterDoneListener, areaData, metroData, nearList, aroundRegionData);
                break;
            case 1:
                // The price unit follows the business type: "RENT" gives "元", and anything else,
                // including "SALE" and null, gives "万".
                popView = filterViewFactory.createPriceListView(parent, position, priceData, "RENT".equals(mBizType) ? "元" : "万");
                break;
            case 2:
                popView = filterViewFactory.createMultipleListView(parent, position, propertyData, houseTypeText);
                break;
            case 3:
                popView = filterViewFactory.createRecycleMoreView(position, hashMap);
                break;
            case 4:
                popView = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return popView;
    }

    private View get4View(DropDownMenu parent, int position, View popView) {
        switch (position) {
            case 0:
                // Uses the same builders as get5View, shifted down one index. For example, price
                // is tab 0 here but tab 1 there.
                popView = filterViewFactory.createPriceListView(parent, position, priceData, "RENT".equals(mBizType) ? "元" : "万");
                break;
            case 1:
                popView = filterViewFactory.createMultipleListView(parent, position, propertyData, houseTypeText);
                break;
            case 2:
                popView = filterViewFactory.createRecycleMoreView(position, hashMap);
                break;
            case 3:
                popView = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return popView;
    }


    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public void onSuceess(Object resultObj, RequestType type) {
        // Only FILTER_DATA is handled; other request types are ignored and the listener is not
        // notified.
        switch (type) {
            case FILTER_DATA:
                // The casts assume a QFJSONResult wrapping a NewHouseFilterBean; any other payload
                // throws ClassCastException.
                QFJSONResult filterResult = (QFJSONResult) resultObj;
                NewHouseFilterBean filterData = (NewHouseFilterBean) filterResult.getResult();
                hashMap = new LinkedHashMap<>();
                priceData = filterData.getPrice();
                propertyData = filterData.getLayout();
                // For "SALE" the more-popup starts with area, then features. For any other type it
                // starts with rent type, features, then area. The shared sections follow in both
                // cases.
                if ("SALE".equals(mBizType)) {
                    hashMap.put(FilterMoreEnum.FILTER_MORE_AREA, filterData.getArea());
                    hashMap.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterData.getLable());
                } else {
                    hashMap.put(FilterMoreEnum.FILTER_MORE_RENT_TYPE, filterData.getRentType());
                    hashMap.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterData.getLable());
                    hashMap.put(FilterMoreEnum.FILTER_MORE_AREA, filterData.getArea());
                }
                hashMap.put(FilterMoreEnum.FILTER_MORE_ORIENTATION, filterData.getDirections());
                hashMap.put(FilterMoreEnum.FILTER_MORE_LOUCENG, filterData.getFloorCondition());
                hashMap.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterData.getDecoration());
                hashMap.put(FilterMoreEnum.FILTER_MORE_AGE, filterData.getAge());
                hashMap.put(FilterMoreEnum.FILTER_MORE_HEATING, filterData.getHeating());
                hashMap.put(FilterMoreEnum.FILTER_MORE_ELEVATOR, filterData.getElevator());
                hashMap.put(FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE, filterData.getType());
                // Every field is set before the listener is notified below, so anything the
                // listener triggers reads this response's data.
                setOrderByData(filterData.getOrderBy());
                setAreaData(filterData.getRegions());
                setSubStationData(filterData.getMetro());
                setAroundRegionList(filterData.getAroundRegion());
                nearList = setNearList(filterData.getNear());
                // Here the listener must be a DropMenuAdapterSimpleRequestListener; any other
                // non-null listener type throws ClassCastException.
                if (requestListener != null) {
                    ((DropMenuAdapterSimpleRequestListener) requestListener).requsetSucess(filterData);
                }
                break;
            default:
                break;
        }
    }

    public void startFilterData(String bizType) {
        // The new type is stored before the request, so the response is parsed and priced with it.
        this.mBizType = bizType;
        if (mPresenter != null) {
            mPresenter.startHouseRequest(bizType);
        }
    }

    public void startFilterNoArea(String bizType) {
        // Same steps as startFilterData: records the type and starts the same house request.
        this.mBizType = bizType;
        if (mPresenter != null) {
            mPresenter.startHouseRequest(bizType);
        }
    }
}
