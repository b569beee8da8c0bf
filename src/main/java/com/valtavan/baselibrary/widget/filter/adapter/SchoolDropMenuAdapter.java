/*
 * Supplies the five school filter panels: region, type, grade, a more panel with feature and
 * property sections, and sort. filterBy sends a request for one business type; onSuceess fills the
 * lists, passing type and grade through prependUnlimitedFilter, and then notifies requestListener.
 * getView builds each panel from the current fields, so a panel built before the response shows
 * null lists.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.LinkedHashMap;
import java.util.List;

public class SchoolDropMenuAdapter extends BaseMenuAdapter {

    private List<FilterBean> typeFilters;
    private List<FilterBean> gradeFilters;
    /**
     * Sections appear in the order they were first put, feature then property; later responses
     * replace the values in place.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> moreFilters = new LinkedHashMap<>();
    private DropDownPresenter dropDownPresenter;
    // 附近的筛选条件
    private List<AreaFilterBean> nearFilters;

    public SchoolDropMenuAdapter(Context context) {
        super(context);
        initPresenterAndFactory();
    }

    /**
     * Titles are indexed like the getView positions 0 to 4.
     */
    private void initPresenterAndFactory() {
        menuTitles = new String[]{"区域", "类型", "等级", "更多", "排序"};
        // Unlike the office adapters, this presenter is given no city name.
        dropDownPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
        // 设置统计用的类型
        filterViewFactory.setAnalyticsKey(AnalyticsUtil.getHouseTypeName("SCHOOL"));
    }

    /**
     * 按业务类型请求筛选数据
     *
     * @param bizType
     */
    public void filterBy(String bizType) {
        if (dropDownPresenter != null) {
            dropDownPresenter.requestFilterDataByBizType(bizType);
        }
    }

    /**
     * Public so a caller can supply the list; every list goes through prependUnlimitedFilter,
     * including those set from onSuceess.
     */
    public void setTypeFilters(List<FilterBean> typeFilters) {
        this.typeFilters = prependUnlimitedFilter(typeFilters);
    }

    public void setGradeFilters(List<FilterBean> gradeFilters) {
        this.gradeFilters = prependUnlimitedFilter(gradeFilters);
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentLayout) {
        View contentView = parentLayout.getChildAt(position);
        switch (position) {
            // 区域
            case 0:
                contentView = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("SCHOOL"),
                        dropDownMenu, filterDoneListener, regionList,
                        metroList,nearFilters).getView();
                break;
            case 1:
                // Type and grade share the same single-column list builder, each fed with its
                // prepended list.
                contentView = filterViewFactory.createSingleListView(dropDownMenu, position, typeFilters);
                break;
            case 2:
                contentView = filterViewFactory.createSingleListView(dropDownMenu, position, gradeFilters);
                break;
            case 3:
                contentView = filterViewFactory.createDefaultMoreView(position, moreFilters);
                break;
            case 4:
                contentView = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
            default:
                break;
        }
        return contentView;
    }

    @Override
    public void onSuceess(Object result, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA:
                // The cast checks only the raw type; a payload of another kind fails at the
                // CommonFilterBean assignment below.
                QFJSONResult<CommonFilterBean> jsonResult = (QFJSONResult<CommonFilterBean>) result;
                if (jsonResult != null && jsonResult.getResult() != null) {
                    CommonFilterBean filterBean = jsonResult.getResult();
                    List<FilterBean> grade = filterBean.getSchoolGrade();
                    List<FilterBean> type = filterBean.getType();
                    List<FilterBean> property = filterBean.getProperty();
                    List<FilterBean> features = filterBean.getFeature();
                    List<FilterBean> orderBy = filterBean.getOrderBy();

                    setTypeFilters(type);
                    setGradeFilters(grade);
                    // The sort list is passed on as received, without a prepended entry.
                    setSortFilters(orderBy);

                    // 区域
                    setRegionList(filterBean.getRegions());
                    // A response missing a section stores null under that key, and the more panel
                    // receives that null.
                    moreFilters.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE, features);
                    moreFilters.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY, property);
                    nearFilters = addUnlimitedArea(filterBean.getNear());
                }
                break;
        }

        // Called even when the response was null and nothing changed.
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }
}
