/*
 * Builds the five drop-down filter tabs for a school listing: region, type, grade, "more" and
 * sort. The constructor fixes the tab titles and creates a DropDownPresenter and a
 * FilterViewFactory. startSchoolHouseRequest asks the presenter for filter data for a given
 * module. onSuceess splits the reply into per-tab lists and the "more" map, and getView builds
 * each tab from whatever those fields hold when it is called. Every request outcome is passed on
 * to requestListener when one is set.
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
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.LinkedHashMap;
import java.util.List;

public class SchoolDropMenuAdapter extends BaseMenuAdapter {
    /*业务相关 start*/
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> hashMap = new LinkedHashMap<>();
    /**
     * Holds the reply's type list, shown in tab 1, despite the field name; mSchoolStyle below
     * holds the grade list shown in tab 2.
     */
    private List<FilterBean> mSchoolLevel;
    private List<FilterBean> mSchoolStyle;

    private DropDownPresenter mPresenter;
    private List<AreaFilterBean> nearList;

    /*业务相关 end*/


    public SchoolDropMenuAdapter(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Titles line up by index with the five cases in getView.
        titles = new String[]{"区域", "类型", "等级", "更多", "排序"};
        // Unlike the office adapter, no module is given here; it is passed later to
        // startSchoolHouseRequest.
        mPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        filterViewFactory.setEventType(AnalyticsUtil.categoryNameOf("SCHOOL"));

    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentContainer) {
        //初始化position对应的View
        View tabView = parentContainer.getChildAt(position);

        switch (position) {

            case 0: {
                tabView = (new RegionMetroMultipleFilter(mContext, AnalyticsUtil.categoryNameOf("SCHOOL"), dropDownMenu,
                        onFilterDoneListener, areaData, metroData, nearList).getView());
            }
            break;
            case 1: {//类型
                tabView = filterViewFactory.createHouseTypeSingleList(dropDownMenu, position, mSchoolLevel);
            }
            break;
            case 2: {//等级
                tabView = (filterViewFactory.createHouseTypeSingleList(dropDownMenu, position, mSchoolStyle));
            }
            break;

            case 3: {//更多
                // Built from hashMap, which stays empty until the first successful FILTER_DATA
                // reply.
                tabView = (filterViewFactory.createRecycleMoreView(position, hashMap));
            }
            break;

            case 4: {//排序
                tabView = new OrderByFilter(mContext, orderByData,  onFilterDoneListener);
            }
            break;
        }

        return tabView;
    }

    @Override
    public void onError() {
        if (requestListener != null)
            requestListener.requestError();
    }

    @Override
    public void onSuceess(Object data, RequestType requestType) {

        switch (requestType) {
            case FILTER_DATA:
                // Raw cast into a typed variable: a payload of another type throws
                // ClassCastException here.
                QFJSONResult<NewHouseFilterBean> qfJSONResult = (QFJSONResult) data;
                if (qfJSONResult != null && qfJSONResult.getResult() != null) {
                    NewHouseFilterBean rentFilter = qfJSONResult.getResult();
                    List<FilterBean> grade = rentFilter.getSchoolGrade(); // 等级
                    List<FilterBean> type = rentFilter.getType(); // 类型 民办...
                    List<FilterBean> property = rentFilter.getProperty(); // 属性
                    List<FilterBean> feature = rentFilter.getFeature(); // 特征
                    List<FilterBean> orderBy = rentFilter.getOrderBy();

                    // Type goes into mSchoolLevel and grade into mSchoolStyle, which matches tab 1
                    // "类型" and tab 2 "等级".
                    setSchoolLevel(type);
                    setSchoolStyle(grade);

                    setOrderByData(orderBy);

                    // Only regions are set here; areaData is later read by the region tab together
                    // with nearList.
                    setAreaData(rentFilter.getRegions());
                    hashMap.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE, feature);
                    hashMap.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY, property);
                    nearList = setNearList(rentFilter.getNear());
                }
                break;
        }
        // Called even when the reply or its result was null and no lists were updated.
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }


    public void setSchoolLevel(List<FilterBean> mSchoolLevel) {
        // Stores whatever addFirstData returns for the list, not the list passed in.
        this.mSchoolLevel = addFirstData(mSchoolLevel);
    }

    public void setSchoolStyle(List<FilterBean> mSchoolStyle) {
        this.mSchoolStyle = addFirstData(mSchoolStyle);
    }

    /**
     * The module string goes straight to the presenter; the result arrives through onSuceess or
     * onError.
     */
    public void startSchoolHouseRequest(String module) {
        if (mPresenter != null) {
            mPresenter.startSchoolFilterRequest(module);
        }
    }
}
