/*
 * Builds the metro drop-down menu with four fixed titles and popups for region, line, transfer and
 * sort. startMetroFilter asks the presenter for data. onSuceess adds a "不限" entry at the head of
 * the region and line lists, stores them with the transfer and order data, then notifies the
 * listener. getView reads those fields when it builds a tab's popup, so the request should finish
 * first.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.metro.MetroFilterBean;
import com.valtavan.androidclient.pojo.metro.MetroSubregions;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;

import java.util.List;

public class MetroDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Region list with a "不限" head entry added by setMeroRegions. The response's own list object
     * is kept and modified in place.
     */
    private List<MetroSubregions> metroSubregionsList;
    private List<FilterBean> metroLine;
    private List<FilterBean> metroTranform;
    private DropDownPresenter mPresenter;


    public MetroDropMenuAdapter(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        // The four titles match the four cases in getView.
        titles = new String[]{"区域", "线路", "全部", "排序"};
    }


    /*
    * 设置地铁区域
    * */
    private void setMeroRegions(List<MetroSubregions> metroRegions) {
        // Null or empty lists are stored unchanged, so an empty region list gets no "不限" entry.
        if (metroRegions != null && metroRegions.size() != 0) {
            MetroSubregions all = new MetroSubregions();
            all.setName("不限");
            all.setId("不限");
            // Changes the response list itself: the new entry goes to index 0 and every region
            // moves up by one.
            metroRegions.add(0, all);
            // Adds a sub-level head entry to each region that has a subregion list. For example, A
            // with subs [a1, a2] becomes [不限, a1, a2]; B with null subs is left as it is.
            for (int i = 0; i < metroRegions.size(); i++) {
                MetroSubregions item = metroRegions.get(i);
                List<MetroSubregions> subregions = item.getSubregions();
                if (subregions != null) {
                    // The sub-level entry gets only a name and no id, unlike the top-level entry.
                    MetroSubregions subAll = new MetroSubregions();
                    subAll.setName("不限");
                    subregions.add(0, subAll);
                }
            }
        }
        metroSubregionsList = metroRegions;
    }

    /*
    * 设置地铁线路  数据
    * */
    private void setMetroLine(List<FilterBean> metroLine) {
        // Unlike regions, an empty line list still gets the entry and becomes a single "不限" item;
        // null stays null.
        if (metroLine != null) {// 加一个"不限"
            FilterBean all = new FilterBean();
            all.setDesc("不限");
            all.setValue("不限");
            metroLine.add(0, all);
        }
        this.metroLine = metroLine;
    }


    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        // Returned unchanged when position is outside 0 to 3.
        View popView = container.getChildAt(position);
        switch (position) {
            case 0:
                popView = filterViewFactory.createMetroTwoListView(parent, position, metroSubregionsList);
                break;
            case 1:
                popView = filterViewFactory.createHouseTypeSingleList(parent, position, metroLine);
                break;
            case 2:
                popView = filterViewFactory.createHouseTypeSingleList(parent, position, metroTranform);
                break;
            case 3:
                popView = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return popView;
    }


    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public void onSuceess(Object resultObj, RequestType type) {
        QFJSONResult result = (QFJSONResult) resultObj;
        // A null wrapper or payload returns early without calling the listener, so it receives
        // neither requestSuccess nor requestError.
        if (result == null || result.getResult() == null) {
            return;
        }
        // The request type is not checked; every response is treated as a MetroFilterBean.
        MetroFilterBean filterData = (MetroFilterBean) result.getResult();
        setMeroRegions(filterData.getRegions());
        setMetroLine(filterData.getLine());
        setMetroTranformdData(filterData.getTransfer());
        setOrderByData(filterData.getOrder());
        // The listener is told only after all four fields are set.
        if (requestListener != null) {
            requestListener.requestSuccess();
        }


    }

    public void setMetroTranformdData(List<FilterBean> metroTranform) {
        this.metroTranform = metroTranform;
    }

    //开始数据请求  start Request
    public void startMetroFilter() {
        // mPresenter is set in the constructor, so no null check is needed here.
        mPresenter.startMetroListFilterRequest();
    }

}
