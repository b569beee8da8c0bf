/*
 * Drives a four-menu filter bar for floor plans: area, room layout, direction and sort order. The
 * constructor sets the titles, a presenter for fetching filter options and a factory for building
 * menu views. Calling isSameCity asks the presenter for filter data. The presenter calls back
 * onSuceess or onError, and onSuceess stores the option lists before telling requestListener.
 * getView builds each menu from whatever lists are held at that moment, so they hold data only
 * after a successful fetch.
 */
package com.valtavan.androidclient.activities.floorplan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.baselibrary.model.floorplan.FloorPlanFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;

import java.util.List;

public class FloorPlanDropAdapter extends BaseMenuAdapter {

    private DropDownPresenter dropDownPresenter;

    private List<FilterBean> layouts;

    private List<FilterBean> areas;

    private List<FilterBean> directions;

    public FloorPlanDropAdapter(Context context) {
        super(context, "type_floor_plan");
        init();
    }

    private void init() {
        // The title order must match the switch cases in createMenuView: index 0 is area and index
        // 3 is sort.
        menuTitles = new String[]{"面积", "户型", "朝向", "排序"};
        // cityName, context and filterDoneListener are fields inherited from BaseMenuAdapter. The
        // presenter gets this adapter so it can deliver results back to it.
        dropDownPresenter = new DropDownPresenter(this, cityName);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout menuContainer) {
        // The container's existing child at the same index is passed in as the fallback. Any
        // position outside 0–3 gets that child back unchanged.
        return createMenuView(dropDownMenu, position, menuContainer.getChildAt(position));
    }

    public void isSameCity() {
        // Only triggers a filter-data request. The result arrives later through onSuceess or
        // onError.
        dropDownPresenter.requestFilterData();
    }

    @Override
    public void onError() {
        DropMenuAdapterRequestListener requestListener = this.requestListener;
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    private View createMenuView(DropDownMenu dropDownMenu, int position, View view) {
        switch (position) {
            case 0:
                view = filterViewFactory.createTypeRecycleView(dropDownMenu, position, areas, areaLabel);
                break;
            case 1:
                view = filterViewFactory.createTypeRecycleView(dropDownMenu, position, layouts, roomTypeLabel);
                break;
            case 2:
                view = filterViewFactory.createTypeRecycleView(dropDownMenu, position, directions, "朝向选择");
                break;
            case 3:
                view = new OrderByFilter(context, sortFilters, filterDoneListener);
                break;
        }
        return view;
    }

    /**
     * 获取过滤条件回调
     */
    @Override
    public void onSuceess(Object response, RequestType requestType) {
        switch (requestType) {
            case FILTER_DATA:
                FloorPlanFilterBean bean = (FloorPlanFilterBean) response;
                layouts = bean.getLayout();
                areas = bean.getArea();
                directions = bean.getDirections();
                // Sort options go to the base class rather than a field here. Case 3 of
                // createMenuView reads them back as sortFilters.
                setSortFilters(bean.getOrderBy());
                break;
        }
        // The listener hears of success for every request type, including ones the switch ignores.
        DropMenuAdapterRequestListener requestListener = this.requestListener;
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }
}
