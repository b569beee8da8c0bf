/*
 * Drop-down menu adapter for the residential-community list, with three layouts chosen by a type
 * string: price, type, building age and sort; area, price, type, building age and sort; or that
 * second layout without sort. The constructor fixes the titles and the presenter, and a start
 * method requests the filter data. onSuceess unpacks the FILTER_DATA response into the price,
 * property, age, sort, metro, region and nearby lists, then tells the request listener. getView
 * routes each menu position to the builder for the current type.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;

import java.util.List;

public class GardenDropMenuAdapter extends BaseMenuAdapter {
    /**
     * These three values choose both the title array in init and the view builder in getView.
     */
    public static final String type_one = "from_school_and_metro";//来自周边学区/地铁
    public static final String type_two = "garden_list_noamrl";//小区列表页
    public static final String type_three = "garden_list_no_orderby";//小区列表页,没有排序
    private List<FilterBean> priceData;
    private List<FilterBean> propertyData;
    private List<FilterBean> buildingAge;

    private List<AreaFilterBean> nearList;
    private final String houseSytleText = "类型选择";
    private final String buildAgeText = "建造年代选择";
    private DropDownPresenter mPresenter;
    private String filterType = type_one;
    private String priceDanwei = "万";


    private String[] houseFilterTile1 = new String[]{"价格", "类型", "建造年代", "排序"};
    private String[] houseFilterTile2 = new String[]{"区域", "价格", "类型", "建造年代", "排序"};
    private String[] houseFilterTile3 = new String[]{"区域", "价格", "类型", "建造年代"};

    public GardenDropMenuAdapter(Context context, String type) {
        super(context);
        this.filterType = type;
        init();
    }

    /**
     * Layout with no area menu: positions 0 to 3 are price, property type, building age and sort.
     * Any other position returns the view that was passed in.
     */
    private View getTypeOne(DropDownMenu parent, int position, View view) {
        switch (position) {

            case 0:
                view = filterViewFactory.createPriceListView(parent, position, priceData, priceDanwei);
                break;
            case 1:

                view = filterViewFactory.createMultipleListView(parent, position, propertyData, houseSytleText);
                break;
            case 2:
                view = filterViewFactory.createMultipleListView(parent, position, buildingAge, buildAgeText);
                break;
            case 3:
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return view;
    }

    /**
     * Every menu moves one place later because position 0 is the combined area, metro and nearby
     * filter, built from areaData, metroData and nearList.
     */
    private View getTypeTwo(DropDownMenu parent, int position, View view) {
        switch (position) {

            case 0:
                view = new RegionMetroMultipleFilter(mContext,
                        AnalyticsUtil.categoryNameOf("GARDEN"),
                        parent, onFilterDoneListener, areaData, metroData, nearList).getView();
                break;
            case 1:
                view = filterViewFactory.createPriceListView(parent, position, priceData, priceDanwei);

                break;

            case 2:
                view = filterViewFactory.createMultipleListView(parent, position, propertyData, houseSytleText);
                break;
            case 3:
                view = filterViewFactory.createMultipleListView(parent, position, buildingAge, buildAgeText);
                break;
            case 4:
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);

                break;
        }

        return view;
    }


    /**
     * Same as getTypeTwo but without the sort menu at position 4.
     */
    private View getTypeThree(DropDownMenu parent, int position, View view) {
        switch (position) {

            case 0:
                view = new RegionMetroMultipleFilter(mContext,
                        AnalyticsUtil.categoryNameOf("GARDEN"),
                        parent, onFilterDoneListener, areaData, metroData, nearList).getView();
                break;
            case 1:
                view = filterViewFactory.createPriceListView(parent, position, priceData, priceDanwei);

                break;

            case 2:
                view = filterViewFactory.createMultipleListView(parent, position, propertyData, houseSytleText);
                break;
            case 3:
                view = filterViewFactory.createMultipleListView(parent, position, buildingAge, buildAgeText);
                break;

        }

        return view;
    }

    /**
     * The presenter is tied to the "GARDEN" module, and the analytics category is set on the
     * factory so its filter views report under that category.
     */
    private void init() {
        mPresenter = new DropDownPresenter(this, "GARDEN");
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        filterViewFactory.setEventType(AnalyticsUtil.categoryNameOf("GARDEN"));
        // titles is set only here, from the constructor's type. setType later changes the view
        // builder used by getView but not the titles.
        switch (filterType) {
            case type_one:

                titles = houseFilterTile1;

                break;
            case type_two:

                titles = houseFilterTile2;
                break;
            case type_three:

                titles = houseFilterTile3;
                break;
        }
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        View view = container.getChildAt(position);

        switch (filterType) {
            case type_one:
                view = getTypeOne(parent, position, view);
                break;
            case type_two:
                view = getTypeTwo(parent, position, view);
                break;
            case type_three:
                view = getTypeThree(parent, position, view);
                break;
            // Any type outside the three constants is built as the five-menu layout.
            default:
                view = getTypeTwo(parent, position, view);
                break;
        }
        return view;
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }


    @Override
    public void onSuceess(Object result, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA:
                QFJSONResult mJsonResolve = (QFJSONResult) result;
                if (mJsonResolve != null && mJsonResolve.getResult() != null) {

                    NewHouseFilterBean newHouseFilterBean = (NewHouseFilterBean) mJsonResolve.getResult();
                    priceData = newHouseFilterBean.getPrice();
                    propertyData = newHouseFilterBean.getProperty();
                    buildingAge = newHouseFilterBean.getAge();
                    // These setters change the fetched lists in place. orderBy gets the default
                    // sort entry, metro and regions get their "不限" entries, and nearList gets its
                    // leading "不限" from setNearList.
                    setOrderByData(newHouseFilterBean.getOrderBy());
                    setSubStationData(newHouseFilterBean.getMetro());
                    setAreaData(newHouseFilterBean.getRegions());
                    nearList = setNearList(newHouseFilterBean.getNear());

                }
                break;
            default:
                break;
        }
        // Four titles means type_one or type_three. Those only need price, property and age, while
        // the five-menu layout also needs areaData. areaData starts as an empty list, so it is
        // null here only when the response carried null regions. For example, a response with
        // prices but no ages leaves the listener silent.
        if (this.titles.length == 4) {
            if (priceData == null || propertyData == null || buildingAge == null) {
                return;
            }

        } else {
            if (areaData == null || priceData == null || propertyData == null || buildingAge == null) {
                return;
            }
        }
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }

    public void setType(String type) {
        this.filterType = type;
    }

    public void startGardenListRequest() {
        // Both start methods do nothing without a presenter. They differ only in which presenter
        // request they make.
        if (null != mPresenter) {
            mPresenter.startNeighbourRequest();
        }


    }

    public void startGardenWithoutAreaRequest() {
        if (null != mPresenter) {
            mPresenter.startGardenWithoutAreaRequest();

        }


    }
}
