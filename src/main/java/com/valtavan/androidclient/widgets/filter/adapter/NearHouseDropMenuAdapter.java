/*
 * Builds the nearby-houses drop-down menu from titles the caller supplies, with price, layout,
 * more and sort popups. startNearHouseRequest resets the success counter and asks the presenter
 * for data. onSuceess parses FILTER_DATA, region and metro responses into fields and counts each
 * success. It tells the listener once the count reaches requestCount. getView reads those fields
 * when it builds a popup.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.HashMap;
import java.util.List;

/**
 * 我附近的Drop Menu的Adapter Only
 */
public class NearHouseDropMenuAdapter extends BaseMenuAdapter {

    private DropDownPresenter mPresenter;
    /**
     * A plain HashMap, so the more-popup sections come out in hash order, not in the order they
     * are put.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> hashMap;
    private List<FilterBean> priceData;
    private List<FilterBean> propertyData;
    /**
     * Expected number of responses: 0 before the first startNearHouseRequest and 1 after it.
     */
    private int requestCount = 0;
    /**
     * Successful responses since the last startNearHouseRequest; onSuceess compares it with
     * requestCount.
     */
    private int responseCountSuccess = 0;

    public NearHouseDropMenuAdapter(Context context,String[] titles) {
        super(context);
        // Titles come from the caller, but getView handles only positions 0 to 3.
        this.titles=titles;
        init();
    }

    private void init() {
        mPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
    }


    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        View popView = container.getChildAt(position);
        switch (position) {
            case 0:
                // Both price and layout use the single-choice list here, unlike the price and
                // multiple-choice views in HouseDropMenuAdapter.
                popView = filterViewFactory.createHouseTypeSingleList(parent, position, priceData);
                break;
            case 1:
                popView = filterViewFactory.createHouseTypeSingleList(parent, position, propertyData);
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
        // Errors do not change responseCountSuccess, so they never count toward the success
        // notification.
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public void onSuceess(Object resultObj, RequestType requestType) {
        // Counted before the type switch, so every success moves toward requestCount, including
        // types with no case.
        responseCountSuccess++;
        switch (requestType) {
            case FILTER_DATA:
                QFJSONResult filterResult = (QFJSONResult) resultObj;
                NewHouseFilterBean filterData = (NewHouseFilterBean) filterResult.getResult();
                hashMap = new HashMap<>();
                // Price comes from getRentPrice, not getPrice, and both lists pass through
                // addFirstData before they are stored.
                priceData = addFirstData(filterData.getRentPrice());
                propertyData = addFirstData(filterData.getLayout());
                hashMap.put(FilterMoreEnum.FILTER_MORE_AREA, filterData.getArea());
                hashMap.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterData.getDecoration());
                hashMap.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterData.getLable());
                hashMap.put(FilterMoreEnum.FILTER_MORE_AGE, filterData.getAge());
                setOrderByData(filterData.getOrderBy());
                break;
            case FILTER_REGION_AREA:
                QFJSONResult areaResult = (QFJSONResult) resultObj;
                List<AreaFilterBean> areaList = (List<AreaFilterBean>) areaResult.getResult();
                setAreaData(areaList);
                break;
            case FILTER_METRO:
                QFJSONResult metroResult = (QFJSONResult) resultObj;
                if (metroResult != null) {
                    setSubStationData((List<AreaFilterBean>) metroResult.getResult());
                }
                break;
        }
        // Fires only when the counts are equal. With requestCount 1, the first success notifies; a
        // second success makes the count 2 and does not, until the next start resets the counter.
        if (responseCountSuccess == requestCount && requestListener != null) {
            requestListener.requestSuccess();
        }
    }

    public void startNearHouseRequest(String loupanId) {
        // Reset here so responses from an earlier round do not count toward this one.
        responseCountSuccess = 0;
        if(mPresenter!=null){
            mPresenter.startNearHouseRequest(loupanId);
        }
        // The count is set after the request starts. The success count is reset at the start of
        // each call.
        requestCount = 1;
    }
}
