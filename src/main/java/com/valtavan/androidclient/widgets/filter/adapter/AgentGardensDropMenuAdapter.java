/*
 * Builds the filter menu for an agent's garden (community) listing from several separate
 * responses. startAgentHouseListRequest stores the business type, resets the success counter, asks
 * the presenter for data and sets the expected response count to 2. Each onSuceess call bumps the
 * counter and stores its data by RequestType; once the counter equals the expected count, the
 * listener is told success only if the garden list is non-empty and the filter-data map exists.
 * getView builds tabs 0 to 4 from the stored lists, choosing the price unit from the saved
 * business type.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentGardensDropMenuAdapter extends BaseMenuAdapter {
    /**
     * Starts as an empty list so the completion check can test its size before any garden response
     * arrives; it stays empty if every garden response is empty.
     */
    private List<FilterBean> agentGardens;

    private List<FilterBean> priceData;
    private List<FilterBean> propertyData;

    /**
     * Stays null until a FILTER_DATA response arrives, so the completion check also uses it as a
     * marker that filter data was received.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> hashMap;

    /**
     * requestCount is the number of successful responses expected; responseCountSuccess counts
     * those received since the last request started.
     */
    private int requestCount = 0;
    private int responseCountSuccess = 0;

    private DropDownPresenter mPresenter;
    private String mBizType;

    public AgentGardensDropMenuAdapter(Context context, String[] titles) {
        super(context);
        this.agentGardens = new ArrayList<>();
        this.titles = titles;
        init();
    }

    private void init() {
        mPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
    }

    private void setAgentGardensData(List<FilterBean> response) {
        agentGardens = addFirstData(response);
    }


    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout convertView) {
        View view = convertView.getChildAt(position);
        switch (position) {
            case 0:
                view = filterViewFactory.createHouseTypeSingleList(parent, position, agentGardens);
                break;
            case 1:
                // "RENT" shows prices in "元"; any other business type, including null, uses "万".
                String unit = "RENT".equals(mBizType) ? "元" : "万";
                view = filterViewFactory.createPriceListOldView(parent, position, priceData, unit);
                break;
            case 2:
                view = filterViewFactory.createHouseTypeSingleList(parent, position, propertyData);
                break;
            case 3:
                // The "more" panel takes the whole map of area, decoration, feature and age
                // options rather than a single list.
                view = filterViewFactory.createRecycleMoreView(3, hashMap);
                break;
            case 4:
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
        // Counted before the switch, so every success, including types that fall to default, moves
        // toward completion.
        responseCountSuccess++;
        switch (type) {
            case FILTER_AGENT_GARDEN://下拉过滤器 小区列表
                ArrayList<FilterBean> response = (ArrayList<FilterBean>) result;
                // A null or empty garden list leaves the previous list in place.
                if (response != null && !response.isEmpty()) {
                    setAgentGardensData(response);
                }
                break;
            case FILTER_DATA:
                NewHouseFilterBean filterBean = ((QFJSONResult<NewHouseFilterBean>) result).getResult();
                hashMap = new HashMap<>();
                priceData = addFirstData(filterBean.getPrice());
                // Tab 2 is filled from the layout options, not from a separate property list.
                propertyData = addFirstData(filterBean.getLayout());

                hashMap.put(FilterMoreEnum.FILTER_MORE_AREA, filterBean.getArea());
                hashMap.put(FilterMoreEnum.FILTER_MORE_DECORATION, filterBean.getDecoration());
                // The feature options come from getLable.
                hashMap.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterBean.getLable());
                hashMap.put(FilterMoreEnum.FILTER_MORE_AGE, filterBean.getAge());

                setOrderByData(filterBean.getOrderBy());
                break;
            case FILTER_REGION_AREA:
                // Region and metro data go to inherited setters; no tab in getView here reads
                // them.
                setAreaData((List<AreaFilterBean>) ((QFJSONResult<List>) result).getResult());
                break;
            case FILTER_METRO:
                setSubStationData((List<AreaFilterBean>) ((QFJSONResult<List>) result).getResult());
                break;
            default:
                break;
        }

        // Example: requestCount is 2, the first response makes the counter 1 and nothing is sent,
        // the second makes it 2 and triggers the check; a third response makes it 3 and sends
        // nothing.
        if (responseCountSuccess == requestCount && requestListener != null) {
            // Even when both responses arrived, an empty garden list or missing filter map is
            // reported as an error.
            if (agentGardens == null || agentGardens.size() == 0 || hashMap == null) {
                requestListener.requestError();
            } else {
                requestListener.requestSuccess();
            }
        }
    }

    public void startAgentHouseListRequest(String bizType, String keyWord) {
        mBizType = bizType;
        responseCountSuccess = 0;
        if (mPresenter != null) {
            mPresenter.startAgentGardensRequest(bizType, keyWord);
        }
        // requestCount is set after the presenter call has been made.
        requestCount = 2;
    }

}
