/*
 * Supplies the four drop-down filter panels of a new-house menu: area and metro, price, house
 * type, and a "more" panel. The adapter is the view side of a DropDownPresenter. Its success
 * callback routes each payload by RequestType to a setter, which stores the list after prefixing a
 * "不限" (no limit) row. getView later hands the stored data to FilterViewFactory. A success counter
 * is compared with requestCount to decide when the registered DropMenuAdapterRequestListener hears
 * that the requests are done, so presenterStartAll and setOnRequestListener belong before
 * responses arrive.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.newhouse.module.model.FilterAreaBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.androidclient.activities.newHouse.module.response.NewHouseFilterResponse;
import com.valtavan.androidclient.widgets.filter.DropDownContract;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.adapter.MenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.util.UIUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Serves both the menu widget, as its MenuAdapter, and the presenter, as its view; payloads arrive
 * as Object and are cast per RequestType in onSuceess.
 */
public class DropMenuAdapter implements MenuAdapter, DropDownContract.View<Object> {

    // 三联
    public static final String areaStr = "区域";
    /**
     * Area rows after insertData has added the no-limit entries; null until an area response
     * arrives.
     */
    private List<FilterAreaBean.ResultBean> areaData;
    /**
     * Both tag constants are passed to insertData, which uses them to choose between subregions
     * (area) and stations (metro).
     */
    public static final String metroStr = "地铁";
    private List<FilterAreaBean.ResultBean> stationsData;
    private DropDownPresenter mPresenter;
    private FilterViewFactory filterViewFactory;
    /**
     * Successful responses needed before requsetSucess fires; 0 until presenterStartAll sets it to
     * 2.
     */
    private int requestCount = 0;
    /**
     * Incremented by every onSuceess call whatever its type, and reset only in presenterStartAll.
     */
    private int responseCountSuccess = 0;
    private final Context mContext;
    private String[] titles;
    /**
     * Stays null when the two-argument constructor is used, and is handed to FilterViewFactory in
     * init as it is.
     */
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Label and value of the synthetic first row inserted by each setter, standing for no
     * restriction.
     */
    public static final String NotLimit = "不限";
    private List<FilterBean> priceData;
    private List<FilterBean> propertyData;
    /**
     * Groups for the "more" panel, keyed by section title; built in onSuceess from features and
     * sale status.
     */
    private HashMap<String, List<FilterBean>> hashMap;
    private DropMenuAdapterRequestListener requestListener;


    public DropMenuAdapter(Context context, OnFilterDoneListener onFilterDoneListener, String[] titles) {
        this.mContext = context;
        this.onFilterDoneListener = onFilterDoneListener;
        this.titles = titles;
        init();
    }

    public DropMenuAdapter(Context context, String[] titles) {
        this.mContext = context;
        this.titles = titles;
        init();
    }


    /**
     * Runs after mContext and onFilterDoneListener are assigned, because the factory receives both
     * when it is constructed.
     */
    private void init() {
        mPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);

    }

    /**
     * Resets the counter before starting, so successes left over from an earlier round cannot
     * complete this one.
     */
    public void presenterStartAll() {
        responseCountSuccess = 0;
        if (mPresenter != null) {
            mPresenter.startAll();
        }
        requestCount = 2;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // The "more" panel at position 3 gets no bottom margin; every other position reserves 140
        // dp, converted to pixels for mContext.
        return position == 3 ? 0 : UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // The looked-up child is replaced for positions 0 to 3; for any other position that child,
        // possibly null, is returned.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                // Area and metro data share one three-level list view; either list may still be
                // null if its response has not arrived.
                view = filterViewFactory.createThreeListView(0, areaData, stationsData);
                break;
            case 1:
                view = filterViewFactory.createPriceListView(1, priceData);
                break;
            case 2:
                view = filterViewFactory.createHouseTypeListView(2, propertyData);
                break;
            case 3:
                view = filterViewFactory.createNewhouseFilterMoreView(3, hashMap);
                break;
        }
        return view;
    }

    /**
     * Changes the caller's list in place by putting the no-limit bean at index 0, so a 3-item list
     * becomes 4 items; null is stored as null.
     */
    public void setHouseTypeData(List<FilterBean> propertyData) {
        if (propertyData != null) {
            FilterBean allBean = new FilterBean();
            allBean.setDesc(NotLimit);
            allBean.setValue(NotLimit);
            propertyData.add(0, allBean);
        }
        this.propertyData = propertyData;
    }

    /**
     * Same prefixing as setHouseTypeData; the list has to accept add(0, …).
     */
    public void setPriceData(List<FilterBean> priceData) {
        if (priceData != null) {
            FilterBean allBean = new FilterBean();
            allBean.setDesc(NotLimit);
            allBean.setValue(NotLimit);
            priceData.add(0, allBean);
        }
        this.priceData = priceData;
    }

    /**
     * Stored as given; no no-limit rows are added to the "more" groups.
     */
    public void setMoreData(HashMap<String, List<FilterBean>> hashMap) {
        this.hashMap = hashMap;
    }

    /**
     * insertData changes areaData before it is stored, so the stored list already holds the extra
     * rows.
     */
    public void setAreaData(List<FilterAreaBean.ResultBean> areaData) {
        insertData(areaData, areaStr);
        this.areaData = areaData;
    }

    public void setSubStationData(List<FilterAreaBean.ResultBean> stationsData) {
        insertData(stationsData, metroStr);
        this.stationsData = stationsData;
    }

    /**
     * Prefixes a no-limit row, then walks every element, the new one included, and puts a no-limit
     * entry at the front of each non-null sublist. For example, two districts with three
     * subregions each become three rows, and each real district then has four subregions. A null
     * or empty list is left untouched.
     */
    private void insertData(List<FilterAreaBean.ResultBean> dataList, String tag) {
        if (dataList == null || dataList.size() == 0) return;
        FilterAreaBean.ResultBean areaBean = new FilterAreaBean.ResultBean();
        areaBean.setName(NotLimit);
        areaBean.setId(NotLimit);
        dataList.add(0, areaBean);
        for (int i = 0; i < dataList.size(); i++) {
            List<SubregionsBean> subregions = null;
            // Any tag other than the two constants leaves subregions null, so only the top row is
            // added.
            if (tag.equals(areaStr)) {
                subregions = dataList.get(i).getSubregions();
            } else if (tag.equals(metroStr)) {
                subregions = dataList.get(i).getStations();
            }
            if (subregions != null) {
                SubregionsBean subregionsBean = new SubregionsBean();
                subregionsBean.setName(NotLimit);
                subregions.add(0, subregionsBean);
            }
        }
    }

    @Override
    public void onSuceess(Object data, RequestType type) {
        Logger.d(" onSuceess....................... newHouseFilterResponse " + data.toString());
        // Counted before the switch, so a success of any type moves toward the requestCount
        // threshold.
        responseCountSuccess++;
        switch (type) {
            case FILTER_DATA:
                NewHouseFilterResponse newHouseFilterResponse = (NewHouseFilterResponse) data;
                NewHouseFilterResponse.ResultBean resultBean = newHouseFilterResponse.getResult();
                setPriceData(resultBean.getPrice());
                setHouseTypeData(resultBean.getHoustType());
                // The keys are the section titles shown in the "more" panel: tags ("标签") and sale
                // status ("销售状态").
                HashMap<String, List<FilterBean>> filterBeanHashMap = new HashMap<>();
                filterBeanHashMap.put("标签", resultBean.getFeatures());
                filterBeanHashMap.put("销售状态", resultBean.getSaleStatus());
                setMoreData(filterBeanHashMap);
                // Sort options go straight to the listener and are not kept here; with no listener
                // they are dropped.
                if (requestListener != null){
                    requestListener.requestOrderList(resultBean.getOrderBy());
                }
                break;
            case FILTER_AREA:
                // Area and metro responses share FilterAreaBean; only the setter that receives the
                // list differs.
                FilterAreaBean regionFilterBean = (FilterAreaBean) data;
                List<FilterAreaBean.ResultBean> areaResult = regionFilterBean.getResult();
                setAreaData(areaResult);
                break;
            case FILTER_METRO:
                FilterAreaBean metroBean = (FilterAreaBean) data;
                List<FilterAreaBean.ResultBean> metroBeanResul = metroBean.getResult();
                setSubStationData(metroBeanResul);
                break;
        }
        // The check is for equality, so with requestCount 2 the second success calls requsetSucess
        // and later successes in the same round do not.
        if (responseCountSuccess == requestCount) {
            if (requestListener != null)
                requestListener.requsetSucess();
        }
    }

    @Override
    public void onError() {
        if (requestListener != null)
            requestListener.requsetError();
    }


    /**
     * Results that arrive while no listener is set are not replayed later.
     */
    public void setOnRequestListener(DropMenuAdapterRequestListener requestListener) {
        this.requestListener = requestListener;
    }
}
