/*
 * Supplies four panels for the nearby-housing menu: rent, layout, more and sort. search resets the
 * response counter, requests filter data for a key, and sets the expected count. onSuceess stores
 * data according to the request type, counts the response, and calls requestListener once the
 * received count equals the expected count. getView builds a new panel from the stored lists each
 * time it is called.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.HashMap;
import java.util.List;

/**
 * 附近房源筛选菜单适配器
 */
public class NearHouseDropMenuAdapter extends BaseMenuAdapter {

    // 需要等待的接口数量与已返回的接口数量
    private int expectedResponses = 0, receivedResponses = 0;

    private List<FilterBean> rentPrices;
    private List<FilterBean> layouts;
    /**
     * Maps each "more" section to its options. A new map is created on every FILTER_DATA response,
     * and each list is stored as received.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> moreFilters;



    private DropDownPresenter presenter;


    /**
     * Titles must line up with positions 0 to 3 of getView: rent, layout, more and sort.
     */
    public NearHouseDropMenuAdapter(Context context, String[] titles) {
        super(context);
        this.menuTitles = titles;
        // Only creates the presenter and the view factory; no request is made until search is
        // called.
        isSameCity();
    }


    private void isSameCity() {
        presenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
    }


    /**
     * Example: search("x") sets received to 0 and expected to 1. The first onSuceess raises
     * received to 1, which equals 1, so requestSuccess fires. A second response without a new
     * search raises it to 2, and no further notification follows.
     */
    public void search(String key) {
        receivedResponses = 0;
        if (presenter != null) {
            presenter.requestNearHouseFilter(key);
        }
        expectedResponses = 1;
    }


    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        View convertView = container.getChildAt(position);
        switch (position) {
            case 0: // 租金
                convertView = filterViewFactory.createSingleListView(parent, 0, rentPrices);
                break;
            case 1: // 户型
                convertView = filterViewFactory.createSingleListView(parent, 1, layouts);
                break;
            case 2: // 更多
                convertView = filterViewFactory.createDefaultMoreView(2, moreFilters);
                break;
            case 3: // 排序
                convertView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;

        }
        return convertView;
    }



    @Override
    public void onSuceess(Object model, RequestType requestType) {
        // search() resets receivedResponses, so each search reports success once its
        // expected responses have arrived.
        receivedResponses++;

        switch (requestType) {
            case FILTER_DATA:
                // These casts are unchecked, so a model of any other type throws
                // ClassCastException.
                CommonFilterBean bean = (CommonFilterBean) ((QFJSONResult) model).getResult();

                moreFilters = new HashMap<>();

                // Rent and layout get an unlimited row prepended by the base helper; the "more"
                // lists do not.
                rentPrices = prependUnlimitedFilter(bean.getRentPrice());
                layouts = prependUnlimitedFilter(bean.getLayout());

                moreFilters.put(FilterMoreEnum.FILTER_MORE_AREA, bean.getArea());
                moreFilters.put(FilterMoreEnum.FILTER_MORE_DECORATION, bean.getDecoration());
                moreFilters.put(FilterMoreEnum.FILTER_MORE_FEATURES, bean.getLable());
                moreFilters.put(FilterMoreEnum.FILTER_MORE_AGE, bean.getAge());
                setSortFilters(bean.getOrderBy());
                break;
            case FILTER_METRO:
                QFJSONResult result = (QFJSONResult) model;
                // Only the metro case checks the result for null; the other cases dereference it
                // directly.
                if (result != null) {
                    setMetroList((List) result.getResult());
                }
                break;
            case FILTER_REGION_AREA:
                setRegionList((List) ((QFJSONResult) model).getResult());
                break;
        }

        // Every response type is counted, while onError leaves the counter unchanged.
        if (receivedResponses == expectedResponses && requestListener != null) {
            requestListener.requestSuccess();
        }
    }
}
