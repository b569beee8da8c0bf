/*
 * Supplies the five drop-down filter panels for overseas listings: city, type, bedrooms, price and
 * sort order. requestFilterData asks the presenter for options, and the presenter calls back on
 * this adapter through onSuceess or onError. onSuceess reads the five option sections from one
 * response, puts an unlimited entry in front of the four list sections and stores them. It then
 * tells requestListener to refresh. getView builds a panel by tab position from whatever lists are
 * stored at that moment, so data should arrive before the menu opens.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.abroad.AbroadFilterBean;
import com.valtavan.baselibrary.model.abroad.AbroadFilterItemBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class AbroadDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Options for tab 0; after onSuceess or setCityFilters its first entry is the unlimited
     * choice.
     */
    private List<FilterBean> cityFilters;

    private List<FilterBean> bedroomFilters;

    private List<FilterBean> typeFilters;

    private DropDownPresenter dropDownPresenter;
    private List<FilterBean> priceFilters;

    /**
     * The titles array sets how many tabs the menu shows and their labels, through the base
     * getCount and getTitle; getView builds panels only for positions 0 to 4.
     */
    public AbroadDropMenuAdapter(Context context, String[] titles) {
        super(context);
        menuTitles = titles;
        initAdapter();
    }

    private void initAdapter() {
        //初始化presenter
        dropDownPresenter = new DropDownPresenter(this);
        // filterDoneListener is still null while the constructor runs, so the factory only gets
        // the real listener later through setFilterDoneListener.
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
        filterViewFactory.setAnalyticsKey(AnalyticsUtil.getHouseTypeName("HWNEWHOUSE"));
    }

    /**
     * The presenter was built with this adapter, so the answer comes back through onSuceess or
     * onError below.
     */
    public void requestFilterData(String filterType) {
        //获取过滤数据
        dropDownPresenter.loadFilterData(filterType);
    }

    @Override
    public int getItemHeight(int position) {


        // Tab 3, the price panel, gets a height of 0; every other tab gets 140 dp converted to
        // pixels for this device.
        if (position == 3) {
            return 0;
        }
        return UIUtil.dp(context, 140);
    }


    /**
     * The caller's list is changed in place, with the unlimited entry inserted at index 0; a null
     * argument becomes a list holding only that entry.
     */
    public void setCityFilters(List<FilterBean> cityFilters) {
        if (cityFilters == null) {
            cityFilters = new ArrayList<>();
        }
        FilterBean filterBean = new FilterBean();
        filterBean.setDesc("不限");
        filterBean.setValue("不限");
        cityFilters.add(0, filterBean);

        this.cityFilters = cityFilters;
    }

    public void setBedroomFilters(List<FilterBean> bedroomFilters) {
        // Unlike setCityFilters, a null list stays null here and gets no unlimited entry.
        if (bedroomFilters != null) {
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc("不限");
            filterBean.setValue("不限");
            bedroomFilters.add(0, filterBean);
        }
        this.bedroomFilters = bedroomFilters;
    }

    public void setTypeFilters(List<FilterBean> typeFilters) {
        if (typeFilters != null) {
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc("不限");
            filterBean.setValue("不限");
            typeFilters.add(0, filterBean);
        }
        this.typeFilters = typeFilters;
    }

    public void setPriceFilters(List<FilterBean> priceFilters) {

        // The returned list is dropped and the parameter is stored instead. A non-null list still
        // gets the entry in place, but a null argument leaves the field null.
        prependUnlimitedFilter(priceFilters);
        this.priceFilters = priceFilters;
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout optionsFrame) {
        // The existing child is kept only for positions outside 0 to 4; getChildAt returns null
        // when there is no child at that index.
        View view = optionsFrame.getChildAt(position);

        switch (position) {
            case 0:
                view = filterViewFactory.createSingleListView(parent, 0, cityFilters);;
                break;
            case 1:
                view = filterViewFactory.createSingleListView(parent, 1, typeFilters);
                break;
            case 2:
                view = filterViewFactory.createSingleListView(parent, 2, bedroomFilters);
                break;
            case 3:
                // Price is the only tab here built with createListView, passing the unit label 万.
                view = filterViewFactory.createListView(parent, 3, priceFilters, "万");
                break;
            case 4:
                // A new sort panel is built on each call, using the sort options and listener held
                // at that moment.
                view = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
            default:
                break;
        }

        return view;
    }


    @Override
    public void onSuceess(Object model, RequestType requestType) {
        // This cast runs before the try, so a model of another type throws ClassCastException
        // instead of reaching onError.
        AbroadFilterBean abroadFilterBean = (AbroadFilterBean) model;
        AbroadFilterItemBean cityBean = abroadFilterBean.getCITY();
        AbroadFilterItemBean typeBean = abroadFilterBean.getTYPE();
        AbroadFilterItemBean bedroomBean = abroadFilterBean.getBEDROOM();
        AbroadFilterItemBean priceBean = abroadFilterBean.getPRICE();
        AbroadFilterItemBean orderbyBean = abroadFilterBean.getORDERBY();

        // Any exception inside the try goes to onError and skips requestSuccess, for example a
        // section getter returning null. Fields assigned before the failure keep their new values.
        try {
            cityFilters = prependUnlimitedFilter(cityBean.getOptions());
            bedroomFilters = prependUnlimitedFilter(bedroomBean.getOptions());
            typeFilters = prependUnlimitedFilter(typeBean.getOptions());
            priceFilters = prependUnlimitedFilter(priceBean.getOptions());
            // setSortFilters puts a default-sort entry first unless the list already starts with
            // one.
            setSortFilters(orderbyBean.getOptions());
            if (requestListener != null) {
                requestListener.requestSuccess();//刷新
            }
        } catch (Exception e) {
            onError();
        }

    }
}
