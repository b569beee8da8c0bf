/*
 * Drives a garden-list drop-down filter menu in one of three layouts picked by a list-type string:
 * price, type, age and sort; region first with all five tabs; or region first with no sort tab.
 * The constructor fixes menuTitles from the type. getView sends each tab position to one of three
 * builders, chosen by the current listType. startGardenWithoutAreaRequest asks the presenter for
 * data, and onSuceess stores the price, property, age, sort, metro, region and nearby lists. It
 * signals success once the lists that the layout's tab count needs are present, and the panels are
 * built from whatever has been stored.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;

import java.util.List;

public class GardenDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Values accepted by the constructor and setListType; each selects a title array and a view
     * builder.
     */
    public static final String SCHOOL_METRO_LIST_TYPE = "from_school_and_metro";
    public static final String NORMAL_LIST_TYPE = "garden_list_noamrl";
    public static final String NO_ORDERBY_LIST_TYPE = "garden_list_no_orderby";
    private final String typeTitle = "类型选择";
    private final String ageTitle = "建造年代选择";
    /**
     * Replaced by the constructor argument before initMenuData reads it.
     */
    private String listType = SCHOOL_METRO_LIST_TYPE;
    private DropDownPresenter presenter;
    private String unit = "万";
    /**
     * The three title arrays have 4, 5 and 4 entries; onSuceess tells layouts apart only by
     * menuTitles.length.
     */
    private String[] priceTypeAgeOrderTitles = {"价格", "类型", "建造年代", "排序"};
    private String[] regionTitles = {"区域", "价格", "类型", "建造年代", "排序"};
    private String[] regionlessTitles = {"区域", "价格", "类型", "建造年代"};
    private List<FilterBean> priceFilters;
    private List<FilterBean> propertyFilters;
    private List<FilterBean> ageFilters;
    private List<AreaFilterBean> nearAreas;


    public GardenDropMenuAdapter(Context context, String lisType) {
        super(context);
        listType = lisType;
        initMenuData();
    }

    private void initMenuData() {
        // The presenter is built with "GARDEN" and this adapter as its callback target.
        presenter = new DropDownPresenter(this, "GARDEN");
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
        filterViewFactory.setAnalyticsKey(AnalyticsUtil.getHouseTypeName("GARDEN"));
        // A String switch throws NullPointerException on a null listType; a value matching no
        // constant leaves menuTitles unassigned here.
        switch (listType) {
            case SCHOOL_METRO_LIST_TYPE:
                menuTitles = priceTypeAgeOrderTitles;
                break;

            //小区列表页
            case NORMAL_LIST_TYPE:
                menuTitles = regionTitles;
                break;

            //没有排序栏的小区列表
            case NO_ORDERBY_LIST_TYPE:
                menuTitles = regionlessTitles;
                break;

        }
    }

    /**
     * Changes only which views getView builds; menuTitles keep the layout chosen at construction,
     * so tab count and content can disagree after a change.
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    @Override
    public int getItemHeight(int position) {
        // Every position gets the same height value, whatever the layout.
        return ConvertUtils.a(100);
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentContainer) {
        // The existing child is passed to each builder and returned unchanged for positions the
        // builder does not handle.
        View contentView = parentContainer.getChildAt(position);
        switch (listType) {
            case SCHOOL_METRO_LIST_TYPE:
                contentView = createCompactView(dropDownMenu, position, contentView);
                break;

            case NORMAL_LIST_TYPE:
                contentView = createFullView(dropDownMenu, position, contentView);
                break;

            case NO_ORDERBY_LIST_TYPE:
                contentView = createViewNoOrder(dropDownMenu, position, contentView);
                break;

            // Any unrecognised listType builds the five-tab layout, even though initMenuData
            // assigned no titles for it.
            default:
                contentView = createFullView(dropDownMenu, position, contentView);
                break;

        }
        return contentView;
    }

    /**
     * 初始化带位置选项和排序的view
     *
     * @param dropDownMenu
     * @param position
     * @param contentView
     * @return
     */
    private View createFullView(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            case 0:
                // The region panel combines regionList, metroList and nearAreas and returns its
                // own view through getView().
                contentView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("GARDEN"), dropDownMenu, filterDoneListener, regionList, metroList, nearAreas).getView();
                break;
            case 1:
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, priceFilters, unit);
                break;
            case 2:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, propertyFilters, typeTitle);
                break;
            case 3:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, ageFilters, ageTitle);
                break;
            case 4:
                // sortFilters is filled through setSortFilters in onSuceess.
                contentView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return contentView;
    }

    /**
     * Layout without the region tab, so price starts at position 0.
     */
    private View createCompactView(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            case 0:
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, priceFilters, unit);
                break;
            case 1:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, propertyFilters, typeTitle);
                break;
            case 2:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, ageFilters, ageTitle);
                break;
            case 3:
                contentView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return contentView;
    }

    /**
     * Same as createFullView for positions 0–3, with no sort panel; position 4 keeps the existing
     * child.
     */
    private View createViewNoOrder(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            case 0:
                contentView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("GARDEN"), dropDownMenu, filterDoneListener, regionList, metroList, nearAreas).getView();
                break;
            case 1:
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, priceFilters, unit);
                break;
            case 2:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, propertyFilters, typeTitle);
                break;
            case 3:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, ageFilters, ageTitle);
                break;
        }
        return contentView;
    }


    /**
     * Only returns the current list type; it sends no request.
     */
    public String isSameCity() {
        return listType;
    }

    /**
     * 请求小区筛选条件(不含区域)
     */
    public void startGardenWithoutAreaRequest() {
        if (presenter != null) {
            presenter.startGardenWithoutAreaRequest();
        }
    }

    public void hideMenu() {
        if (presenter != null) {
            presenter.hideMenu();
        }
    }

    public void showMenu() {
        if (presenter != null) {
            presenter.showMenu();
        }
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public void onSuceess(Object objResponse, RequestType type) {
        switch (type) {
            case FILTER_DATA:
                QFJSONResult<CommonFilterBean> jsonResults = (QFJSONResult<CommonFilterBean>) objResponse;
                // If the result is null, nothing is stored, but the success check below still runs
                // against lists from earlier answers.
                if (jsonResults != null && jsonResults.getResult() != null) {
                    CommonFilterBean filterBean = jsonResults.getResult();
                    priceFilters = filterBean.getPrice();
                    propertyFilters = filterBean.getProperty();
                    ageFilters = filterBean.getAge();
                    setSortFilters(filterBean.getOrderBy());
                    setMetroList(filterBean.getMetro());
                    setRegionList(filterBean.getRegions());
                    // Nearby areas pass through addUnlimitedArea before they are stored.
                    nearAreas = addUnlimitedArea(filterBean.getNear());
                }
                break;

        }

        // The four-tab layouts (compact and no-sort) need only price, property and age; the
        // five-tab layout also needs regionList. For example, a NORMAL_LIST_TYPE answer with null
        // regions gives no success signal.
        if (menuTitles.length == 4) {
            if (priceFilters != null && propertyFilters != null && ageFilters != null) {
                if (requestListener != null) {
                    requestListener.requestSuccess();
                }
            }
        } else {
            if (regionList != null && priceFilters != null && propertyFilters != null && ageFilters != null) {
                if (requestListener != null) {
                    requestListener.requestSuccess();
                }
            }

        }
    }
}
