/*
 * Supplies the filter panels for an agent's office listings, either rent or sale, fixed by
 * dealType at construction. The menu has two layouts, and getView picks one by the title count.
 * With four titles the tabs are garden, price, area and sort; with the three short titles the
 * garden tab is dropped. requestFilterData loads options through the presenter. onSuceess stores
 * price, area and sort options from filter data, or garden options from a garden response, and
 * reports each response to requestListener on its own.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人写字楼筛选菜单
 *
 */
public class AgentOfficeDropMenuAdapter extends BaseMenuAdapter {
    /**
     * Assigning this array to menuTitles switches getView to the three-tab layout without the
     * garden tab.
     */
    public static String[] shortMenuTitles = {"租金", "面积", "排序"};
    /**
     * Static template; initMenus copies it per instance and sets the copy's price title for its
     * dealType.
     */
    private static String[] defaultMenuTitles = {"楼盘", "租金", "面积", "排序"};
    /**
     * The exact value OFFICERENT means rent; any other value is treated as sale for the price
     * title, price unit and request type.
     */
    private final String dealType;
    private List<FilterBean> rentSaleFilters;//售卖或出租
    private List<FilterBean> priceFilters;//价格
    private List<FilterBean> areaFilters;//面积
    private DropDownPresenter dropDownPresenter;
    /**
     * Stays null until a non-empty garden response arrives; the four-tab layout passes it to the
     * factory as it is.
     */
    private List<FilterBean> agentGardenFilters;

    public AgentOfficeDropMenuAdapter(Context context, String dealType) {
        super(context);
        this.dealType = dealType;
        initMenus();
    }

    private void initMenus() {
        // Cloning keeps the shared static template unchanged when the price title is set. For
        // example, OFFICESALE gives 楼盘, 售价, 面积, 排序.
        menuTitles = defaultMenuTitles.clone();
        menuTitles[1] = "OFFICERENT".equals(dealType) ? "租金" : "售价";
        //初始化presenter
        dropDownPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
    }

    /**
     * 租售数据
     */
    private void buildRentSaleOptions() {
        // A new list is built on every filter-data response, with rent at index 0 and sale at
        // index 1.
        rentSaleFilters = new ArrayList<>();
        FilterBean bean = new FilterBean();
        bean.setDesc("写字楼租");
        bean.setValue("OFFICERENT");
        rentSaleFilters.add(0, bean);
        FilterBean bean2 = new FilterBean();
        bean2.setDesc("写字楼售");
        bean2.setValue("OFFICESALE");
        rentSaleFilters.add(1, bean2);
    }

    private void setAgentGardenFilters(List<FilterBean> agentGardenFilters) {
        this.agentGardenFilters = prependUnlimitedFilter(agentGardenFilters);
    }

    private void setAreaFilters(List<FilterBean> areaFilters) {
        this.areaFilters = prependUnlimitedFilter(areaFilters);
    }

    private void setPriceFilters(List<FilterBean> priceFilters) {
        this.priceFilters = prependUnlimitedFilter(priceFilters);
    }

    /**
     * The office dealType is mapped to RENT or SALE for the request; name is passed through
     * unchanged.
     */
    public void requestFilterData(String name) {
        if (dropDownPresenter != null) {
            String type = "OFFICERENT".equals(dealType) ? "RENT" : "SALE";
            dropDownPresenter.loadOfficeFilterData(type, name);
        }
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout optionsFrame) {
        // Only the title count chooses the layout. After setMenuTitles(shortMenuTitles) the
        // three-tab panels are used, and any other length falls back to the four-tab layout.
        return menuTitles.length == 3 ? createThreeTabView(parent, position, optionsFrame) : createFourTabView(parent,
                position, optionsFrame);
    }

    private View createThreeTabView(DropDownMenu parent, int position, FrameLayout optionsFrame) {
        View view = optionsFrame.getChildAt(position);
        switch (position) {
            case 0:
                // In the short layout price moves to tab 0, since there is no garden tab.
                view = filterViewFactory.createListView(parent, position, priceFilters, getPriceUnit());
                break;
            case 1:
                view = filterViewFactory.createSingleListView(parent, position, areaFilters);
                break;
            case 2:
                view = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * There is no default case, so a position above 3 returns the existing child at that index, or
     * null.
     */
    private View createFourTabView(DropDownMenu parent, int position, FrameLayout optionsFrame) {
        View view = optionsFrame.getChildAt(position);
        switch (position) {
            case 0:
                view = filterViewFactory.createSingleListView(parent, position, agentGardenFilters);
                break;
            case 1:
                view = filterViewFactory.createListView(parent, position, priceFilters, getPriceUnit());
                break;
            case 2:
                view = filterViewFactory.createSingleListView(parent, position, areaFilters);
                break;
            case 3:
                //排序
                view = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return view;
    }

    @NonNull
    private String getPriceUnit() {
        // Rent prices use 元 and sale prices use 万, matching the title chosen in initMenus.
        return "OFFICERENT".equals(dealType) ? "元" : "万";
    }


    @Override
    public void onSuceess(Object model, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA://筛选数据
                QFJSONResult result = (QFJSONResult) model;
                // A null response or a null result gives no callback at all, so the listener hears
                // neither success nor error.
                if (result != null && result.getResult() != null) {
                    CommonFilterBean filterBean = (CommonFilterBean) result.getResult();
                    buildRentSaleOptions();//售卖租赁
                    setPriceFilters(filterBean.getPrice());//设置价格/租金 数据
                    setAreaFilters(filterBean.getArea());//设置面积
                    setSortFilters(filterBean.getOrderBy());//设置排序
                    if (requestListener != null) {
                        // Each response reports on its own, so one load that brings both filter
                        // data and gardens can call requestSuccess twice.
                        requestListener.requestSuccess();
                    }
                }
                break;
            case FILTER_AGENT_GARDEN:
                // An empty or null garden list reports an error even if filter data already
                // reported success.
                ArrayList<FilterBean> list = (ArrayList<FilterBean>) model;
                if (list != null && !list.isEmpty()) {
                    setAgentGardenFilters(list);
                    if (requestListener != null) {
                        requestListener.requestSuccess();
                    }
                } else {
                    if (requestListener != null) {
                        requestListener.requestError();
                    }
                }
                break;
        }
    }


}
