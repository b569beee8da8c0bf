/*
 * Builds the five drop-down filter tabs for an office-building listing, from filter data loaded
 * through a DropDownPresenter. startOfficeLoupanFilterRequest starts the load. The presenter
 * answers through onSuceess or onError. onSuceess caches the response and fills the area, rent
 * price, sale price, sort, region, metro and nearby lists. getView then turns those lists into tab
 * views, so a tab built before the first success gets whatever data was there at that time.
 * setOrderByDataType reads the cached response again to swap the sort list, and updates the sort
 * tab that getView already built.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;

import java.util.List;

public class OfficeLoupanListDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Keeps "SALE" throughout this class: setOrderByDataType works from its own parameter and does
     * not assign this field, so onSuceess picks the sale ordering list.
     */
    private String bizType = "SALE";
    protected List<FilterBean> salePriceData;
    private List<FilterBean> rentPriceData;
    private List<FilterBean> mianjiData;
    private DropDownPresenter mPresenter;
    /**
     * Last FILTER_DATA response, null until the first success; setOrderByDataType reads it again
     * so switching between sale and rent sorting needs no new request.
     */
    private QFJSONResult<NewHouseFilterBean> officeLoupanFilterResponse;
    /**
     * Container from the latest getView call, kept so setOrderByDataType can reach the sort tab
     * already placed at child index 4.
     */
    private FrameLayout parentContainer;


    public OfficeLoupanListDropMenuAdapter(Context context, String[] tabTexts) {
        super(context, "OFFICEGARDEN");
        this.titles = tabTexts;
        init();
    }

    private void init() {
        // module is the base-class field, read here after super() has returned, and is passed with
        // the initial bizType.
        mPresenter = new DropDownPresenter(this, module, bizType);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        filterViewFactory.setEventType(AnalyticsUtil.categoryNameOf("OFFICEGARDEN"));
    }

    /**
     * Nearby entries from the last response; null until onSuceess fills it, and passed as is to
     * the region tab.
     */
    private List<AreaFilterBean> nearList;

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentContainer) {

        this.parentContainer = parentContainer;
        //初始化position对应的View
        View tabView = parentContainer.getChildAt(position);

        switch (position) {
            case 0: {
                tabView = new RegionMetroMultipleFilter(mContext, AnalyticsUtil.categoryNameOf("OFFICEGARDEN"), dropDownMenu,
                        onFilterDoneListener, areaData, metroData, nearList).getView();
            }
            break;
            case 1: {//面积
                // areaSelectText comes from the base class and is handed to the multi-select area
                // list.
                tabView = (filterViewFactory.createMultipleListView(dropDownMenu, position, mianjiData, areaSelectText));
            }
            break;
            case 2: {//租金
                // Rent and sale price tabs use the same factory method and differ only in the list
                // and the unit label, "元" here and "万" for sale.
                tabView = (filterViewFactory.createPriceListView(dropDownMenu, position, rentPriceData, "元"));
            }
            break;
            case 3: {//售价
                tabView = (filterViewFactory.createPriceListView(dropDownMenu, position, salePriceData, "万"));
            }
            break;

            case 4: {//排序
                tabView = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
            }
            break;
        }

        return tabView;
    }


    @Override
    public void onError() {
        if (requestListener != null)
            requestListener.requestError();
    }

    @Override
    public void onSuceess(Object data, RequestType type) {
        switch (type) {
            case FILTER_DATA:
                // Unchecked cast: a FILTER_DATA payload of another type throws ClassCastException
                // here.
                officeLoupanFilterResponse = (QFJSONResult<NewHouseFilterBean>) data;
                if (officeLoupanFilterResponse != null && officeLoupanFilterResponse.getResult() != null) {
                    // Both the response and its result are null-checked before use.
                    NewHouseFilterBean officeLoupanFilter = officeLoupanFilterResponse.getResult();
                    mianjiData = officeLoupanFilter.getArea();
                    rentPriceData = officeLoupanFilter.getRentPrice();
                    salePriceData = officeLoupanFilter.getSalePrice();

                    // Exact, case-sensitive match, unlike the equalsIgnoreCase check in
                    // setOrderByDataType.
                    setOrderByData(bizType.equals("SALE") ? officeLoupanFilter.getSaleOrder() : officeLoupanFilter.getRentOrder());

                    setAreaData(officeLoupanFilter.getRegions());
                    setSubStationData(officeLoupanFilter.getMetro()); // 地铁站
                    nearList = setNearList(officeLoupanFilter.getNear());
                }
                break;
        }

        // Runs for every request type, and also when nothing was stored because the response or
        // its result was null.
        if (requestListener != null)
            requestListener.requestSuccess();
    }

    public void setOrderByDataType(String bizType) {
        // A null or empty bizType only logs an error and leaves the sort data as it was.
        if (!TextUtils.isEmpty(bizType)) {
            if (officeLoupanFilterResponse != null && officeLoupanFilterResponse.getResult() != null) {
                /**
                 * 类型有变 ， 排序数据随之 改变   刷新 排序组件
                 */
                NewHouseFilterBean officeLoupanFilter = officeLoupanFilterResponse.getResult();
                // Example: "sale" or "Sale" selects the sale ordering; "RENT" or any other
                // non-empty value selects the rent ordering.
                List<FilterBean> orderBy = "SALE".equalsIgnoreCase(bizType) ? officeLoupanFilter.getSaleOrder() : officeLoupanFilter.getRentOrder();
                setOrderByData(orderBy);
                //排序  父容器不为空
                if (parentContainer != null) {
                    // Relies on getView having placed the OrderByFilter at child index 4; any
                    // other view type there throws ClassCastException.
                    OrderByFilter orderByWidget = (OrderByFilter) parentContainer.getChildAt(4);
                    if (orderByWidget != null) {
                        orderByWidget.setListData(orderBy);
                    }

                }

            }

        } else {
            Logger.e("setOrderByDataType:   bizType = [类型为null 排序数据设置失败]");
        }
    }

    /**
     * Results come back asynchronously through onSuceess or onError, not from this call.
     */
    public void startOfficeLoupanFilterRequest() {
        if (mPresenter != null) {
            mPresenter.startOfficeLoupanfilterRequest();
        }
    }

}
