/*
 * Builds the drop-down filter panels for a list of completed deals and gathers the data those
 * panels show. The constructor creates a DropDownPresenter and a FilterViewFactory.
 * startFilterData or requestHouseList asks the presenter for data, and the results come back
 * through onSuceess, which stores the price, layout and area lists plus the order-by, region and
 * metro data. getView then builds each tab's panel from those lists, choosing a four-tab or
 * five-tab layout by the number of titles. requestListener hears of success only once every list
 * needed for the current layout has arrived. A panel built before then would receive null lists.
 */
package com.valtavan.androidclient.activities.dealhistory;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;

import java.util.HashMap;
import java.util.List;

/**
 * 成交房源筛选适配器
 *
 */
public class DealDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Passed to the presenter and used to pick the price unit: "RENT" gives 元 and anything else
     * gives 万.
     */
    protected String bizType;

    /**
     * 筛选数据请求Presenter
     */
    private DropDownPresenter presenter;

    // 过滤器数据
    private List<FilterBean> priceList;

    private List<FilterBean> layoutList;

    private List<FilterBean> areaList;

    /**
     * Set only when a FILTER_DATA response arrives, and then to a new empty map. Its non-null
     * state is what onSuceess checks to know the main filter response has been handled.
     */
    private HashMap<String, List<FilterBean>> filterMap;

    public DealDropMenuAdapter(Context mContext, String bizType) {
        // The base adapter always gets the fixed module "TRANSACTION", while the caller's bizType
        // is kept in its own field.
        super(mContext, "TRANSACTION");
        this.bizType = bizType;
        // init uses the inherited module and mContext fields, so it runs after the super call.
        init();
    }

    private void init() {
        presenter = new DropDownPresenter(this, module, bizType);
        // The factory shares onFilterDoneListener with the OrderByFilter and region panels. A
        // chosen filter is therefore reported through the same listener from every tab.
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        filterViewFactory.setEventType(AnalyticsUtil.categoryNameOf("GARDEN_HOUSE_LIST"));
    }

    /**
     * 请求房源筛选数据
     */
    public void requestHouseList(String searchType, String region) {
        if (presenter != null)
            presenter.startHouseRequest(searchType, region);
    }

    // 两种类型 4个tab 和5个tab
    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        // Starts from the view already in the container at this position. If the position matches
        // no case in the layout switch, that existing view, which may be null, is returned
        // unchanged.
        View view = container.getChildAt(position);
        // Exactly four titles selects the layout without the region tab. Any other count uses the
        // five-tab layout.
        if (titles.length == 4) {
            view = get4View(parent, position, view);
        } else {
            view = get5View(parent, position, view);
        }
        return view;
    }

    private View get5View(DropDownMenu parent, int position, View view) {
        switch (position) {
            case 0:
                // The region/metro panel uses areaData and metroData from the base adapter, which
                // are filled by the FILTER_REGION_AREA and FILTER_METRO responses.
                view = new RegionMetroMultipleFilter(mContext, AnalyticsUtil
                        .categoryNameOf("GARDEN_HOUSE_LIST"), parent, onFilterDoneListener, areaData, metroData)
                        .getView();
                break;
            case 1:
                view = filterViewFactory.createPriceListView(parent, 1, priceList, getPriceUnit());
                break;
            case 2:

                // The index passed to the factory always equals the tab position: 1 for price, 2
                // for area and 3 for layout in this layout.
                view = filterViewFactory.createMultipleListView(parent, 2, areaList, areaSelectText);
                break;
            case 3:
                view = filterViewFactory.createMultipleListView(parent, 3, layoutList, houseTypeText);
                break;
            case 4:
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;

        }
        return view;
    }

    @NonNull
    private String getPriceUnit() {
        // For example, bizType "RENT" yields 元, while "SALE" or null yields 万. The constant is on
        // the left, so a null bizType does not throw.
        return "RENT".equals(bizType) ? "元" : "万";
    }

    /**
     * Four-tab layout drops the region tab. The index handed to the factory matches the tab
     * position.
     */
    private View get4View(DropDownMenu parent, int position, View view) {
        switch (position) {
            case 0:
                view = filterViewFactory.createPriceListView(parent, 0, priceList, getPriceUnit());
                break;
            case 1:
                view = filterViewFactory.createMultipleListView(parent, 1, areaList, areaSelectText);
                break;
            case 2:
                view = filterViewFactory.createMultipleListView(parent, 2, layoutList, houseTypeText);
                break;
            case 3:
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;

        }
        return view;
    }

    @Override
    public void onError() {
        if (requestListener != null)
            requestListener.requestError();
    }

    @Override
    public void onSuceess(Object result, RequestType type) {
        // Each case casts result to the response shape for that request type. Other types skip
        // straight to the completion check below.
        switch (type) {
            case FILTER_DATA:
                QFJSONResult<NewHouseFilterBean> filterResult = ((QFJSONResult<NewHouseFilterBean>) result);
                NewHouseFilterBean filterBean = filterResult.getResult();

                // A fresh empty map marks that the filter data has arrived. Nothing in this
                // adapter adds entries to it.
                filterMap = new HashMap<>();
                priceList = filterBean.getPrice();

                layoutList = filterBean.getLayout();

                areaList = filterBean.getArea();
                setOrderByData(filterBean.getOrderBy());

                break;
            case FILTER_REGION_AREA:
                QFJSONResult<List<AreaFilterBean>> regionResult = (QFJSONResult<List<AreaFilterBean>>) result;

                setAreaData(regionResult.getResult());
                break;
            case FILTER_METRO:
                QFJSONResult<List<AreaFilterBean>> metroResult = (QFJSONResult<List<AreaFilterBean>>) result;
                // Only the metro response is null-checked. The other cases read their result
                // directly.
                if(metroResult!=null){
                    List<AreaFilterBean> data = metroResult.getResult();
                    setSubStationData(data);
                }
                break;
        }
        // 所需筛选数据都已返回时通知请求成功
        if (titles.length == 4) {
            // The four-tab layout has no region tab, so missing areaData does not hold up success.
            // Once all lists are set, every later response calls requestSuccess again.
            if (priceList != null &&
                    layoutList != null &&
                    filterMap != null) {
                if (requestListener != null)
                    requestListener.requestSuccess();
            }
        } else {
            if (areaData != null &&
                    priceList != null &&
                    layoutList != null &&
                    filterMap != null) {
                if (requestListener != null)
                    requestListener.requestSuccess();
            }
        }

    }

    public void startFilterData(String bizType) {
        if (presenter != null) {
            // The field bizType goes into the first slot of startHouseRequest (searchType in
            // requestHouseList). The parameter goes into the second (region) slot. Region and area
            // data are requested next.
            presenter.startHouseRequest(this.bizType, bizType);
            presenter.startAreaRequest();
        }
    }
}
