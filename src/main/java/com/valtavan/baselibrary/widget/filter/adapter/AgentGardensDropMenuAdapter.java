/*
 * Supplies five filter panels for an agent's garden listings: garden, price, layout, more filters
 * and sort. applyFilter starts loading through the presenter and waits for two callbacks in total.
 * onSuceess files each response by its request type into the matching list. When the count of
 * responses reaches the expected number, it reports success or error to requestListener. Success
 * needs a non-empty garden list and loaded filter data. getView builds each panel from the lists
 * stored at that time, and dealType picks the price unit.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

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
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentGardensDropMenuAdapter extends BaseMenuAdapter {


    //需要等待的返回数据count
    private int expectedResponses = 0;
    //获取到返回数据count
    private int receivedResponses = 0;

    private String dealType;//交易类型
    private HashMap<FilterMoreEnum, List<FilterBean>> moreFilters;//更多筛选
    private List<FilterBean> layoutFilters;//户型
    private List<FilterBean> priceFilters;//价格
    private DropDownPresenter dropDownPresenter;
    /**
     * Starts empty, so the success check below fails until a non-empty garden response has been
     * stored.
     */
    private List<FilterBean> agentGardenFilters = new ArrayList<>();

    public AgentGardensDropMenuAdapter(Context context, String[] titles) {
        super(context);
        menuTitles = titles;
        initPresenter();
    }

    private void initPresenter() {
        //初始化presenter
        dropDownPresenter = new DropDownPresenter(this);
        // As in the other menu adapters, the listener passed here is still null;
        // setFilterDoneListener forwards the real one.
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);

    }

    /**
     * The given list is changed in place, gaining an unlimited first entry.
     */
    private void setAgentGardenFilters(List<FilterBean> agentGardenFilters) {
        this.agentGardenFilters = prependUnlimitedFilter(agentGardenFilters);
    }

    /**
     * 外面调
     *
     * @param dealType
     * @param pinyin
     */
    public void applyFilter(String dealType, String pinyin) {
        // Order matters here: dealType is stored for the price unit, and the counter is reset
        // before loading so responses from an earlier round are not counted. The wait count is set
        // to 2 after loadGardenFilterData returns.
        this.dealType = dealType;
        receivedResponses = 0;
        if (dropDownPresenter != null) {
            dropDownPresenter.loadGardenFilterData(dealType, pinyin);
        }
        expectedResponses = 2;
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout optionsFrame) {
        View view = optionsFrame.getChildAt(position);


        switch (position) {
            case 0:
                view = filterViewFactory.createSingleListView(parent, 0, agentGardenFilters);
                break;
            case 1:
                // A dealType of RENT shows prices in 元; anything else, including null, uses 万.
                String unit = "RENT".equals(dealType) ? "元" : "万";
                view = filterViewFactory.createListView(parent, 1, priceFilters, unit);
                break;
            case 2:
                view = filterViewFactory.createSingleListView(parent, 2, layoutFilters);
                break;
            case 3:
                //筛选
                view = filterViewFactory.createDefaultMoreView(3, moreFilters);
                break;
            case 4:
                view = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
            default:
                break;
        }
        return view;
    }


    @Override
    public void onSuceess(Object model, RequestType requestType) {
        // Every callback adds to the count, including region, metro and request types this switch
        // does not handle.
        receivedResponses++;
        switch (requestType) {
            case FILTER_DATA://筛选数据
                CommonFilterBean filterBean = (CommonFilterBean) ((QFJSONResult) model).getResult();
                // A new map is built for each filter-data response, so moreFilters is non-null
                // from then on.
                moreFilters = new HashMap<>();

                priceFilters = prependUnlimitedFilter(filterBean.getPrice());

                layoutFilters = prependUnlimitedFilter(filterBean.getLayout());
                moreFilters.put(FilterMoreEnum.FILTER_MORE_AREA, filterBean.getArea());
                moreFilters.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterBean.getDecoration());
                moreFilters.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterBean.getLable());
                moreFilters.put(FilterMoreEnum.FILTER_MORE_AGE, filterBean.getAge());
                setSortFilters(filterBean.getOrderBy());
                break;

            case FILTER_REGION_AREA: //行政区
                setRegionList((List<AreaFilterBean>) ((QFJSONResult) model).getResult());
                break;
            case FILTER_METRO://地铁
                setMetroList((List<AreaFilterBean>) ((QFJSONResult) model).getResult());
                break;
            case FILTER_AGENT_GARDEN:
                // Here the model is the raw list, not a QFJSONResult; a null or empty list is
                // ignored and the earlier garden options are kept.
                ArrayList<FilterBean> list = (ArrayList<FilterBean>) model;
                if (list != null && !list.isEmpty()) {
                    setAgentGardenFilters(list);
                }
                break;
        }
        // Worked case: after applyFilter, a filter-data response and then a garden response with 3
        // gardens make the count 2/2. The garden list then holds 4 entries with the unlimited one,
        // so requestSuccess fires. If the garden list came back empty on the first round,
        // requestError fires instead. Because the test is equality, a third response does not
        // report again.
        if (receivedResponses == expectedResponses) {
            if (requestListener != null) {
                if (agentGardenFilters != null && agentGardenFilters.size() != 0 && moreFilters != null) {
                    requestListener.requestSuccess();//刷新
                } else {
                    requestListener.requestError();
                }
            }
        }

    }
}
