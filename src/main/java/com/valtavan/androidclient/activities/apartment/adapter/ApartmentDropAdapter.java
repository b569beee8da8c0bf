/*
 * Builds the drop-down filter menu for the apartment rental list, with either five tabs (region,
 * rent, layout, more, sort) or four tabs without region. The constructor fixes the tab set and
 * creates a presenter and a view factory. loadFilterData asks the presenter for filter options,
 * and onSuceess stores them in the list fields and the map that getView later reads when it builds
 * each tab's panel. The titles set in init and the switch cases in get4View and get5View share one
 * positional order, so changing one requires changing the others.
 */
package com.valtavan.androidclient.activities.apartment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.apartment.ApartmentFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.typeview.FilterMoreView;

import java.util.LinkedHashMap;
import java.util.List;

public class ApartmentDropAdapter extends BaseMenuAdapter{

    /**
     * Rent options shown in the rent tab; null until a FILTER_DATA response has been stored by
     * onSuceess.
     */
    private List<FilterBean> priceData;
    private List<FilterBean> houseTypeData;

    private DropDownPresenter dropDownPresenter;
    /**
     * Holds the option lists for the "more" tab in the order onSuceess inserts them; a later
     * response replaces the values under existing keys without reordering them, because a
     * LinkedHashMap keeps the original insertion position.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> moreFilterData = new LinkedHashMap<>();


    /**
     * Chooses between the four-tab and five-tab layouts; set once here, and init reads it to pick
     * the titles.
     */
    private boolean noRegionFilter;

    /**
     * Used only to derive the analytics category handed to the region filter panel.
     */
    private String rentMode = "RENT";

    public ApartmentDropAdapter(Context mContext, boolean noRegionFilter) {
        super(mContext, "type_floor_plan");
        this.noRegionFilter = noRegionFilter;
        this.mContext = mContext;
        // init must run after noRegionFilter is assigned, because it picks the titles from that
        // flag.
        init();
    }

    @Override
    public int getBottomMargin(int tabPosition) {
        // The margin is the same for every tab; tabPosition is not used.
        return ConvertUtils.a(100.0F);
    }

    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout layoutView) {
        // Starts from the existing child at this index, so a position that matches no case returns
        // that child unchanged.
        View view = layoutView.getChildAt(position);
        if (noRegionFilter) {
            view = get4View(parent, position, view);
        } else {
            view = get5View(parent, position, view);
        }
        return view;
    }

    /**
     * Four-tab layout: position 0 is rent, 1 layout, 2 more and 3 sort, matching the four titles
     * in init; for example, tab 3 builds an OrderByFilter from orderByData.
     */
    private View get4View(DropDownMenu parent, int position, View view) {
        switch (position) {
            case 0:
                view = filterViewFactory.createPriceListView(parent, position, priceData, "元");
                break;
            case 1:
                view = filterViewFactory.createMultipleListView(parent, position, houseTypeData, houseTypeText);
                break;
            case 2:
                view = filterViewFactory.createNewhouseFilterMoreView(position, moreFilterData, FilterMoreView.FILTER_TYPE_SEC_HOUSE);
                break;
            case 3:
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return view;
    }

    /**
     * Five-tab layout: region takes position 0, so each other panel sits one position later than
     * in get4View, with rent at 1 and sort at 4.
     */
    private View get5View(DropDownMenu parent, int position, View view) {
        switch (position) {
            case 0:
                // The region panel gets the area and metro lists stored by onSuceess, plus the
                // analytics category derived from rentMode.
                view = new RegionMetroMultipleFilter(mContext, AnalyticsUtil.categoryNameOf(rentMode), parent, onFilterDoneListener, areaData, metroData);
                break;
            case 1:
                view = filterViewFactory.createPriceListView(parent, position, priceData, "元");
                break;
            case 2:
                view = filterViewFactory.createMultipleListView(parent, position, houseTypeData, houseTypeText);
                break;
            case 3:
                view = filterViewFactory.createNewhouseFilterMoreView(position, moreFilterData, FilterMoreView.FILTER_TYPE_SEC_HOUSE);
                break;
            case 4:
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return view;
    }

    private void init() {
        if (noRegionFilter) {
            titles = new String[]{"租金", "户型", "更多", "排序"};
        } else {
            titles = new String[]{"区域", "租金", "户型", "更多", "排序"};
        }
        // The adapter hands itself to the presenter, and the onSuceess and onError methods here
        // receive the outcome of its requests.
        dropDownPresenter = new DropDownPresenter(this, module);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
    }

    /**
     * Starts the filter request; the panels only have option data once onSuceess has handled the
     * FILTER_DATA result.
     */
    public void loadFilterData() {
        dropDownPresenter.startApartmentFilter();
    }

    @Override
    public void onError() {
        // Copies the listener into a local so the null check and the call use the same reference.
        DropMenuAdapterRequestListener requestListener = this.requestListener;
        if (requestListener != null) {
            requestListener.requestError();
        }
    }

    @Override
    public void onSuceess(Object object, RequestType type) {
        // Only FILTER_DATA updates the stored data; any other type still reaches requestSuccess
        // below.
        switch (type) {
            case FILTER_DATA:
                ApartmentFilterBean filterBean = (ApartmentFilterBean) object;
                // 区域数据
                areaData = filterBean.getRegions();
                setAreaData(areaData);
                // 地铁数据
                metroData = filterBean.getMetro();
                setSubStationData(metroData);

                // Price and layout lists pass through addFirstData before being stored, unlike the
                // region and metro lists.
                priceData = addFirstData(filterBean.getPrice());
                houseTypeData = addFirstData(filterBean.getLayout());
                // 更多
                moreFilterData.put(FilterMoreEnum.FILTER_MORE_FEATURES, filterBean.getLable());
                moreFilterData.put(FilterMoreEnum.FILTER_MORE_AREA, filterBean.getArea());
                moreFilterData.put(FilterMoreEnum.FILTER_ROOM_ORIENTATION, filterBean.getDirection());
                moreFilterData.put(FilterMoreEnum.FILTER_MORE_LOUCENG, filterBean.getFloorCondition());
                moreFilterData.put(FilterMoreEnum.FILTER_TOTAL_AREA, filterBean.getTotalArea());
                moreFilterData.put(FilterMoreEnum.FILTER_TOTAL_DIRECTION, filterBean.getTotalDirection());
                setOrderByData(filterBean.getOrderBy());
                break;
            default:
                break;
        }
        // Notifies only after every field is stored, so a listener that rebuilds the panels at
        // this point sees the new data.
        DropMenuAdapterRequestListener requestListener = this.requestListener;
        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }

}
