/*
 * Supplies the office-building filter menu in one of two layouts, chosen by the number of titles.
 * Five titles put a region/metro/nearby panel at position 0, ahead of price, area, more and sort.
 * Any other count gives four panels, starting with price. type is passed to the presenter and sets
 * the analytics key and the price unit. search requests data through the presenter, and onSuceess
 * unpacks a CommonFilterBean from a QFJSONResult before notifying requestListener.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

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
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * description：写字楼菜单过滤适配器
 */

public class OfficeBuildingDropMenuAdapter extends BaseMenuAdapter {

    private List<FilterBean> priceFilters;
    private List<FilterBean> areaFilters;

    /**
     * Rebuilt by initSaleTypes on every successful FILTER_DATA response.
     */
    private List<FilterBean> saleTypes;

    private DropDownPresenter presenter;

    protected String type;

    /**
     * 周边筛选项
     */
    private List<AreaFilterBean> nearFilters;

    /**
     * Created once and reused. Each success overwrites the decoration and features entries through
     * put, so those keys keep their first insertion order.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> moreFilters = new LinkedHashMap<>();

    public OfficeBuildingDropMenuAdapter(Context context, String[] titles, String type) {
        super(context, "OFFICE");
        // type is set before initPresenter because both the presenter and the analytics key read
        // it.
        this.type = type;
        this.menuTitles = titles;

        initPresenter();
    }

    /*********************************************初始化和网络请求***************************************/

    private void initPresenter() {
        presenter = new DropDownPresenter(this, cityName, type);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
        filterViewFactory.setAnalyticsKey(AnalyticsUtil.getCategoryName("OFFICE", type));
    }

    public void search(String key) {
        // Has no null check; it relies on the presenter the constructor created.
        presenter.requestOfficeFilter(key);
    }


    /********************************************UI初始化*****************************************************/

    /**
     * 全部功能的定制定义筛选项界面
     *
     * @param parent
     * @param position
     * @return
     */
    public View createFilterView(DropDownMenu parent, int position, View convertView) {

        switch (position) {
            case 0: // 区域
                convertView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("OFFICE"), parent, filterDoneListener, regionList, metroList, nearFilters).getView();
                break;
            case 1: // 价格
                // The price panel shows the unit from getPriceUnit, so it depends on type.
                convertView = filterViewFactory.createPriceRecycleView(parent, position, priceFilters, getPriceUnit());

                break;
            case 2: // 面积
                convertView = filterViewFactory.createTypeRecycleView(parent, position, areaFilters,
                        areaLabel);
                break;
            case 3: // 更多
                convertView = filterViewFactory.createMoreView(position, moreFilters, "FILTER_TYPE_SEC_HOUSE");
                break;
            case 4: // 排序
                convertView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return convertView;
    }

    public void clearMetroList() {
        // Empties the shared metroList in place, so region panels built afterwards show no metro
        // options until a later success calls setMetroList again.
        metroList.clear();
    }

    @NonNull
    protected String getPriceUnit() {
        // "RENT" gives 元; any other value, including null, gives 万. Calling equals on the constant
        // avoids a NullPointerException when type is null.
        return "RENT".equals(type) ? "元" : "万";
    }

    /**
     * Replaces any earlier list with two entries: RENT at index 0 and SALE at index 1.
     */
    public void initSaleTypes() {
        saleTypes = new ArrayList<>();
        FilterBean filterBean = new FilterBean();
        filterBean.setDesc("写字楼租");
        filterBean.setValue("RENT");
        saleTypes.add(0, filterBean);

        FilterBean filterBean1 = new FilterBean();
        filterBean1.setDesc("写字楼售");
        filterBean1.setValue("SALE");
        saleTypes.add(1, filterBean1);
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
        // The layout depends only on the title count. For example, four titles put the price panel
        // at position 0.
        if (menuTitles.length == 5) {
            convertView = createFilterView(parent, position, convertView);
        } else {
            convertView = createDefaultView(parent, position, convertView);
        }
        return convertView;
    }

    /**
     * 默认的筛选项界面
     */
    public View createDefaultView(DropDownMenu parent, int position, View convertView) {
        switch (position) {
            case 0: // 价格
                convertView = filterViewFactory.createPriceRecycleView(parent, position, priceFilters,
                        getPriceUnit());
                break;
            case 1: // 面积
                convertView = filterViewFactory.createTypeRecycleView(parent, position, areaFilters,
                        areaLabel);
                break;
            case 2: // 更多
                convertView = filterViewFactory.createMoreView(position, moreFilters, "FILTER_TYPE_SEC_HOUSE");
                break;

            case 3: // 排序
                convertView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return convertView;
    }

    @Override
    public void onSuceess(Object model, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA:

                QFJSONResult result = (QFJSONResult) model;
                // When the result is null, nothing is stored, but the code below still logs and
                // reports success.
                if (result != null && result.getResult() != null) {
                    CommonFilterBean bean = (CommonFilterBean) result.getResult();
                    // 租售类型
                    initSaleTypes();
                    priceFilters = bean.getPrice();
                    areaFilters = bean.getArea();
                    // 排序
                    setSortFilters(bean.getOrderBy());
                    setRegionList(bean.getRegions());
                    setMetroList(bean.getMetro());
                    moreFilters.put(FilterMoreEnum.FILTER_MORE_DECORATION,
                            bean.getDecoration());
                    moreFilters.put(FilterMoreEnum.FILTER_MORE_FEATURES,
                            bean.getLable());

                    // The nearby list gets the base class's unlimited area added, just as in the
                    // new-house adapter.
                    nearFilters = addUnlimitedArea(bean.getNear());
                }
                break;
        }

        Logger.d("写字楼筛选条件请求成功...");

        // Success is reported for every request type, including types the switch does not handle.
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }
}
