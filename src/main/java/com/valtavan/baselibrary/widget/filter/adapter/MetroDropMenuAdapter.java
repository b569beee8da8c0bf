/*
 * Supplies the four panels of the metro-housing drop-down menu: region, line, transfer and sort.
 * The constructor creates the presenter and the view factory. isSameCity asks the presenter for
 * filter data, and onSuceess unpacks the MetroFilterBean into the region, line, transfer and sort
 * lists before telling requestListener. getView then builds each panel from whatever lists are
 * stored at that moment. This class's own three lists stay null until a successful response
 * arrives.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.metro.MetroFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;

import java.util.List;

/**
 * description：地铁房
 */

public class MetroDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Backs tab 2 and is stored exactly as received, with no "不限" row added, unlike the region and
     * line lists.
     */
    private List<FilterBean> transferFilters;
    private List<AreaFilterBean> areaFilters;
    private List<FilterBean> lineFilters;

    private DropDownPresenter presenter;


    public MetroDropMenuAdapter(Context context) {
        super(context);
        initViews();
    }

    /**
     * 初始化基础配置
     */
    private void initViews() {
        // The presenter is given this adapter as its callback, so request results come back
        // through onSuceess and onError.
        presenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);

        // The order of these titles must match getView positions 0 to 3.
        menuTitles = new String[]{"区域", "线路", "全部", "排序"};
    }

    private void setRegions(List<AreaFilterBean> filters) {
        // A null or empty list is stored unchanged, without a placeholder row.
        if (filters != null && filters.size() != 0) {
            AreaFilterBean filterBean = new AreaFilterBean();
            filterBean.setName("不限");
            filterBean.setId("不限");
            // This changes the response's list in place, so row 0 of tab 0 becomes the unlimited
            // choice. That row gets both a name and an id, while the subregion placeholders below
            // get only a name.
            filters.add(0, filterBean);

            // The loop also visits the placeholder just inserted. Each region whose subregion list
            // is non-null gets its own "不限" row at the head of that list.
            for (int i = 0; i < filters.size(); i++) {
                List<AreaFilterBean> nearChild = filters.get(i).getSubregions();
                if (nearChild != null) {
                    AreaFilterBean bean = new AreaFilterBean();
                    bean.setName("不限");

                    nearChild.add(0, bean);
                }
            }
        }
        this.areaFilters = filters;
    }


    /**
     * tab1 数据重装
     *
     * @param filters
     */
    private void setLines(List<FilterBean> filters) {
        // Unlike setRegions, an empty non-null list still gets the placeholder, so it ends up with
        // one row.
        if (filters != null) {
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc("不限");
            filterBean.setValue("不限");
            filters.add(0, filterBean);
        }
        this.lineFilters = filters;
    }


    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout container) {
        // For positions 0 to 3 the looked-up child is always replaced by a newly built panel; only
        // other positions return the existing child.
        View convertView = container.getChildAt(position);
        switch (position) {
            case 0:
                convertView = filterViewFactory.createTwoView(parent, 0, areaFilters);
                break;
            case 1:
                convertView = filterViewFactory.createSingleListView(parent, 1, lineFilters);
                break;
            case 2:
                convertView = filterViewFactory.createSingleListView(parent, 2, transferFilters);
                break;
            case 3:
                convertView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return convertView;
    }


    /**
     * Only triggers the metro filter request; the data arrives later, asynchronously, through
     * onSuceess.
     */
    public void isSameCity() {
        presenter.requestMetroFilter();
    }


    /**
     * 设置交通构成
     *
     * @param filters
     */
    public void setTransfers(List<FilterBean> filters) {
        this.transferFilters = filters;
    }


    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public void onSuceess(Object model, RequestType requestType) {
                // requestType is ignored, so every success is treated as a metro filter result.
                // When the result or its payload is null, nothing is stored and requestListener
                // hears neither success nor error.
                QFJSONResult result = (QFJSONResult) model;
                if(result != null && result.getResult() != null) {
                    MetroFilterBean filterBean = (MetroFilterBean) result.getResult();
                    // tab1
                    setRegions(filterBean.getRegions());
                    // tab2
                    setLines(filterBean.getLine());
                    // tab3
                    setTransfers(filterBean.getTransfer());
                    // 排序
                    setSortFilters(filterBean.getOrder());
                    if (requestListener != null) {
                        requestListener.requestSuccess();
                    }
                }
    }
}
