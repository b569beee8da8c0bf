/*
 * Drives a four-tab drop-down filter menu for an agent list. isSameCity sends two requests through
 * a DropDownPresenter, onSuceess stores each answer by its RequestType, and getView builds each
 * tab's panel from the stored lists. The two counters tie these steps together: isSameCity resets
 * receivedCount and sets requestedCount to 2, and the listener hears requestSuccess only when the
 * number of answers reaches that figure. getView reads the lists as they stand, so panels should
 * be built after that signal.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.AgentFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;

import java.util.List;

public class FindAgentsDropMenuAdapter extends BaseMenuAdapter {
    private static final String TAG = "FindAgentsDropMenuAdapt";
    private DropDownPresenter presenter;
    private List<FilterBean> orderFilters;
    private List<FilterBean> levelFilters;
    private List<FilterBean> labelFilters;

    /**
     * Number of answers expected in the current round; it stays 0 until isSameCity runs.
     */
    private int requestedCount = 0;
    /**
     * Answers counted since the last isSameCity, of every RequestType.
     */
    private int receivedCount = 0;

    public FindAgentsDropMenuAdapter(Context context) {
        super(context, "BROKER");
        this.context = context;

        initMenu();
    }

    private void initMenu() {
        menuTitles = new String[]{"区域", "服务", "级别","排序"};
        // The adapter is the presenter's callback target, so answers come back through onSuceess
        // and onError.
        presenter = new DropDownPresenter(this, cityName);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentContainer) {
        // Falls back to the container's existing child, so a position outside 0–3 returns that
        // child unchanged, or null if there is none.
        View contentView = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                // The region panel gets regionList as stored by setRegionList, with null as the
                // last argument.
                contentView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("BROKER"), dropDownMenu, filterDoneListener, regionList,null);
                break;
            case 1:
                // labelFilters and levelFilters come from the FIND_AGENT_ORDER answer and stay
                // null until it arrives.
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, labelFilters, "服务选择");
                break;
            case 2:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, levelFilters, "级别选择");
                break;
            case 3:
                contentView = new OrderByFilter(context, orderFilters, filterDoneListener);
                break;
        }
        return contentView;
    }

    /**
     * 重新请求筛选数据（两个请求）
     */
    public void isSameCity() {
        if (presenter != null) {
            // Resets the count first so this round's answers are counted from zero against the new
            // requestedCount of 2.
            receivedCount = 0;
            presenter.requestRegionData();
            presenter.requestAgentFilterData();
            requestedCount = 2;
        }
    }

    @Override
    public void onError() {
        // A failure goes straight to the listener and leaves both counters unchanged.
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public void onSuceess(Object objResponse, RequestType type) {
        // Counts every answer, including types the switch ignores; for example, a region answer
        // makes the count 1 and the agent filter answer makes it 2.
        receivedCount += 1;

        switch (type) {
            case FILTER_REGION_AREA:
                QFJSONResult<List<AreaFilterBean>> qfjsonResult = (QFJSONResult<List<AreaFilterBean>>) objResponse;
                setRegionList(qfjsonResult.getResult());
                break;
            case FIND_AGENT_ORDER:
                AgentFilterBean agentFilterBean = (AgentFilterBean) objResponse;
                orderFilters = agentFilterBean.getOrder();
                levelFilters = agentFilterBean.getLevel();
                labelFilters = agentFilterBean.getLabel();
                break;
        }

        // When the count equals requestedCount (2 after isSameCity), requestSuccess fires once for
        // the round.
        if (receivedCount == requestedCount) {
            if (requestListener != null) {
                requestListener.requestSuccess();
            }
        }
    }
}
