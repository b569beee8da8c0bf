/*
 * Drop-down menu adapter for the agent list, with four menus: area, service, level and sort.
 * startFindAgentsFilterRequest fires an area request and an agent-filter request through the
 * presenter. Each success fills the matching lists. When the success count reaches the request
 * count, the request listener is told the data is ready, and getView then builds each menu from
 * those lists. An error goes straight to requestError.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.broker.AgentFilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;

import java.util.List;

public class FindAgentsDropMenuAdapter extends BaseMenuAdapter {
    private static final String TAG = "FindAgentsDropMenuAdapt";
    /**
     * 排序的数据源
     */
    private List<FilterBean> findAgentOrderbyList;
    private List<FilterBean> labelData;
    private List<FilterBean> levelData;

    /**
     * requestCount is the number of requests in the current round, and responseCountSuccess counts
     * the successes so far. Both are set by startFindAgentsFilterRequest.
     */
    private int requestCount = 0;
    private int responseCountSuccess = 0;

    private DropDownPresenter mPresenter;

    public FindAgentsDropMenuAdapter(Context context) {
        super(context, "BROKER");
        mContext = context;
        init();
    }

    private void init() {
        titles = new String[]{areaStr, "服务", "级别", "排序"};
        mPresenter = new DropDownPresenter(this, module);
        // onFilterDoneListener is still unset at this point; setOnFilterDoneListener forwards it
        // to this factory later.
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
    }


    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        // The existing child is kept only for positions outside 0 to 3. Each known position builds
        // a fresh view from the stored lists.
        View view = container.getChildAt(position);
        switch (position) {
            case 0:
                view = new RegionMetroMultipleFilter(mContext,
                        AnalyticsUtil.categoryNameOf("BROKER"), parent, onFilterDoneListener,
                        areaData, null);
                break;

            case 1:
                view = filterViewFactory.createMultipleListView(parent, position, labelData, "服务选择");
                break;
            case 2:
                view = filterViewFactory.createMultipleListView(parent, position, levelData, "级别选择");
                break;
            case 3://排序
                view = new OrderByFilter(mContext, findAgentOrderbyList, onFilterDoneListener);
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
        // The counter goes up for every request type, including types the switch ignores.
        responseCountSuccess++;
        switch (requestType) {

            case FILTER_REGION_AREA:
                QFJSONResult mJsonResolve = (QFJSONResult) result;
                // Routed through setAreaData so the region list gets its "不限" entries before the
                // area menu shows it.
                setAreaData((List<AreaFilterBean>) mJsonResolve.getResult());
                break;

            case FIND_AGENT_ORDER:
                AgentFilterBean findAgentFilterBean = (AgentFilterBean) result;
                findAgentOrderbyList = findAgentFilterBean.getOrder();
                levelData = findAgentFilterBean.getLevel();
                labelData = findAgentFilterBean.getLabel();

                break;
            default:
                break;
        }

        // This is an exact match, so with requestCount 2 the listener fires on the second success.
        // Errors are not counted, so a round with a failure never reaches requestSuccess.
        if (responseCountSuccess == requestCount) {
            if (requestListener != null) {
                requestListener.requestSuccess();
            }
        }
    }

    public void startFindAgentsFilterRequest() {
        if (mPresenter != null) {
            // The counter is reset before the two requests start, so a new round counts from zero.
            responseCountSuccess = 0;
            mPresenter.startAreaRequest();
            mPresenter.startFindAgentsOrderFilter();
            requestCount = 2;
        }
    }

}
