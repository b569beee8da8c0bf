/*
 * Holds the option lists for the overseas-property filter menu and builds each drop-down panel
 * from them. startRequest hands the business type to a DropDownPresenter, which reports back
 * through onSuceess or onError on this adapter. onSuceess unpacks the city, type, bedroom, price
 * and order-by sections, passes each option list through addFirstData, and only then tells
 * requestListener it succeeded. getView maps tab positions 0 to 4 to panels built by
 * FilterViewFactory from whatever lists are stored at that moment. The public setters fill lists
 * directly and insert a "不限" entry at index 0 of the list they are given.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.abroad.AbroadFilterBean;
import com.valtavan.androidclient.pojo.abroad.AbroadFilterItemBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 海外房产 列表筛选的条件的adapter
 */
public class AbroadDropMenuAdapter extends BaseMenuAdapter {
    /**
     * 海外房产 区域
     */
    private List<FilterBean> cityData;
    /**
     * 海外房产 户型
     */
    private List<FilterBean> houseStyleData;
    /**
     * 海外房产 物业类型
     */
    private List<FilterBean> housetType;
    /**
     * 海外房产 价格
     */
    private List<FilterBean> priceData;

    /**
     * Created in init with this adapter as its callback target, so responses arrive in onSuceess
     * and onError.
     */
    private DropDownPresenter mPresenter;

    /**
     * super(context) must run first because init reads mContext to build the factory.
     */
    public AbroadDropMenuAdapter(Context context, String[] titles) {
        super(context);
        this.titles = titles;
        init();
    }

    private void init() {
        mPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        // Tags every panel the factory builds with the analytics category returned for
        // "HWNEWHOUSE".
        filterViewFactory.setEventType(AnalyticsUtil.categoryNameOf("HWNEWHOUSE"));
    }

    @Override
    public int getBottomMargin(int position) {
        // The price tab (position 3) sits flush at the bottom; every other tab keeps a 140dp
        // margin, converted to pixels by UIUtil.dp.
        return position == 3 ? 0 : UIUtil.dp(mContext,140);
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout convertView) {
        // Android's getChildAt returns null for an index out of range; for positions 0 to 4 the
        // child is discarded and a fresh panel is built, and any other position returns this child
        // unchanged.
        View view = convertView.getChildAt(position);
        switch (position) {
            case 0:
                view = filterViewFactory.createHouseTypeSingleList(parent, 0, cityData);
                break;
            case 1:
                view = filterViewFactory.createHouseTypeSingleList(parent, 1, housetType);
                break;
            case 2:
                view = filterViewFactory.createHouseTypeSingleList(parent, 2, houseStyleData);
                break;
            case 3:
                // The price panel shows its values in units of "万".
                view = filterViewFactory.createPriceListOldView(parent, 3, priceData, "万");
                break;
            case 4:
                // orderByData is the inherited list filled by setOrderByData in onSuceess.
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return view;
    }

    @Override
    public void onError() {
        if (requestListener != null) requestListener.requestError();
    }

    @Override
    public void onSuceess(Object result, RequestType type) {
        // The cast and the section getters run before the try, so a null or wrongly typed result
        // throws to the caller rather than reaching onError.
        AbroadFilterBean filterBean = (AbroadFilterBean) result;
        AbroadFilterItemBean cityResult = filterBean.getCITY();
        AbroadFilterItemBean typeResult = filterBean.getTYPE();
        AbroadFilterItemBean styleResult = filterBean.getBEDROOM();
        AbroadFilterItemBean priceResult = filterBean.getPRICE();
        AbroadFilterItemBean orderByResult = filterBean.getORDERBY();
        // A section missing from the response (a null item bean) throws here, and the catch
        // reports it and routes to onError, so the listener hears either success or error, not
        // both.
        try {
            cityData = addFirstData(cityResult.getOptions());
            houseStyleData = addFirstData(styleResult.getOptions());
            housetType = addFirstData(typeResult.getOptions());
            priceData = addFirstData(priceResult.getOptions());
            setOrderByData(orderByResult.getOptions());
            // Success is signalled only after all five lists are stored, so panels built
            // afterwards see the new data.
            if (requestListener != null) requestListener.requestSuccess();
        } catch (Exception e) {
            ExceptionReportUtil.report(AbroadDropMenuAdapter.class, e);
            onError();
        }
    }

    /**
     * A null argument becomes an empty list, so the city tab always has at least the "不限" entry;
     * the caller's list is modified in place, and calling this twice with the same list adds two
     * such entries.
     */
    public void setCityData(List<FilterBean> cityDataResult) {
        if (cityDataResult == null) {
            cityDataResult = new ArrayList<>();
        }
        FilterBean filterBean = new FilterBean();
        filterBean.setDesc("不限");
        filterBean.setValue("不限");
        cityDataResult.add(0, filterBean);
        this.cityData = cityDataResult;
    }

    /**
     * Unlike setCityData, a null list stays null here and gets no "不限" entry.
     */
    public void setHouseStyleData(List<FilterBean> houseStyleDataResult) {
        if(houseStyleDataResult != null){
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc("不限");
            filterBean.setValue("不限");
            houseStyleDataResult.add(0, filterBean);
        }

        this.houseStyleData = houseStyleDataResult;
    }

    public void setHouseTypeData(List<FilterBean> houseTypeResult) {
        if(houseTypeResult != null){
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc("不限");
            filterBean.setValue("不限");
            houseTypeResult.add(0, filterBean);
        }

        this.housetType = houseTypeResult;
    }

    /**
     * Stores the list passed in, not the list addFirstData returns.
     */
    public void setPriceData(List<FilterBean> response) {
        addFirstData(response);
        this.priceData = response;
    }

    /**
     * Results come back through onSuceess or onError, not through a return value.
     */
    public void startRequest(String bizType) {
        mPresenter.startAbroadRequest(bizType);
    }
}
