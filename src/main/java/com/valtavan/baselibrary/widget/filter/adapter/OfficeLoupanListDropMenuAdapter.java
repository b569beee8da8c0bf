/*
 * Drives the office project filter menu, whose price panels show rent prices at position 2 and
 * sale prices at position 3. Its sort list can switch between sale and rent order without a new
 * request. isSameCity asks the presenter for data; onSuceess keeps the whole response in
 * filterResult and fills the panel lists. getView stores its parent layout, which lets
 * setOrderByType push a new sort list into the sort panel already built at child 4.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;

import java.util.List;

/**
 * 写字楼楼盘筛选菜单的适配器
 */
public class OfficeLoupanListDropMenuAdapter extends BaseMenuAdapter {
    private DropDownPresenter dropDownPresenter;

    protected List<FilterBean> salePriceFilters;

    private List<FilterBean> rentPriceFilters;

    /**
     * The whole last response, kept so setOrderByType can pick another sort list later; each
     * FILTER_DATA response replaces it, a null one included.
     */
    private QFJSONResult<CommonFilterBean> filterResult;

    private List<FilterBean> areaFilters;
    //附近的筛选控件
    private List<AreaFilterBean> nearFilters;

    //当前业务类型是 售卖还是出租
    private String bizType = "SALE";

    //菜单的父控件的引用
    private FrameLayout menuLayout;

    /**
     * menuTitles comes from the caller; getView builds panels for indexes 0 to 4 only.
     */
    public OfficeLoupanListDropMenuAdapter(Context context, String[] menuTitles) {
        // No request is sent here; isSameCity starts it.
        super(context, "OFFICEGARDEN");
        this.menuTitles = menuTitles;
        initPresenterAndFactory();
    }

    private void initPresenterAndFactory() {
        dropDownPresenter = new DropDownPresenter(this, cityName, bizType);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
        filterViewFactory.setAnalyticsKey(AnalyticsUtil.getHouseTypeName("OFFICEGARDEN"));
    }

    /**
     * 设置需要重新排序的 数据
     * @param bizType  售卖还是出租
     */
    public void setOrderByType(String bizType){
        // Example: "sale" or "SALE" selects the sale order; "RENT" or any other non-empty text
        // selects the rent order. Before the first response arrives, nothing changes.
        if(!TextUtils.isEmpty(bizType)) {
            List<FilterBean> dataList = null;
            if (filterResult != null && filterResult.getResult() != null) {
                CommonFilterBean commonFilterBean = filterResult.getResult();
                if ("SALE".equalsIgnoreCase(bizType)) {
                    dataList = commonFilterBean.getSaleOrder();
                } else {
                    dataList = commonFilterBean.getRentOrder();
                }
                // Updates the base sortFilters, so a sort panel built later uses the same list.
                setSortFilters(dataList);
                if(menuLayout != null){
                    // The sort panel must be child 4 of the menu layout, which is set the first
                    // time getView runs; before that only sortFilters changes. The cast fails if
                    // child 4 is not an OrderByFilter.
                    OrderByFilter orderByFilter = (OrderByFilter)menuLayout.getChildAt(4);
                    // getChildAt returns null when the layout has fewer than five children.
                    if(orderByFilter != null){
                        orderByFilter.setListData(dataList);
                    }
                }
            }
        } else {
           Logger.e("setOrderByDataType:   bizType = [类型为null 排序数据设置失败]");
        }

    }

    /**
     * 通过presenter重新请求筛选数据
     */
    public void isSameCity() {
        // The data arrives later through onSuceess or onError.
        if (null != dropDownPresenter) {
            dropDownPresenter.requestFilterData();
        }
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentLayout) {
        // Kept for setOrderByType, which reaches the sort panel through it.
        this.menuLayout = parentLayout;
        View contentView = parentLayout.getChildAt(position);
        switch (position) {
            // 区域选择器
            case 0:
                contentView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("OFFICEGARDEN"),
                        dropDownMenu, filterDoneListener, regionList,
                        metroList, nearFilters).getView();
                break;
            // 面积选择器
            case 1:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, areaFilters, areaLabel);
                break;
            // 写字楼出租
            case 2:
                // Rent prices carry the "元" unit, sale prices "万".
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, rentPriceFilters, "元");
                break;
            case 3:
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, salePriceFilters,"万");
                break;
            // 排序控件
            case 4:
                contentView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
            default:
                break;
        }
        return contentView;
    }

    @Override
    public void onSuceess(Object result, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA:
                // Stored before the null check, so a null response also clears what setOrderByType
                // reads.
                filterResult = (QFJSONResult<CommonFilterBean>) result;
                if (filterResult != null && filterResult.getResult() != null) {
                    CommonFilterBean filterBean = filterResult.getResult();
                    areaFilters = filterBean.getArea();

                    rentPriceFilters = filterBean.getRentPrice();
                    salePriceFilters = filterBean.getSalePrice();

                    List<FilterBean> orderFilters = null;
                    // bizType is always "SALE" here, so a fresh response resets the sort to sale
                    // order even after setOrderByType chose rent.
                    if ("SALE".equals(bizType)) {
                        orderFilters = filterBean.getSaleOrder();
                    } else {
                        orderFilters = filterBean.getRentOrder();
                    }
                    setSortFilters(orderFilters);

                    setRegionList(filterBean.getRegions());
                    setMetroList(filterBean.getMetro());
                    nearFilters = addUnlimitedArea(filterBean.getNear());
                }
                break;
        }

        // Called even when the response was null and no field changed.
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }
}
