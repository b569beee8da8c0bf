/*
 * Drives the drop-down filter on map pages. Its layout depends on withRegion and on whether the
 * deal type is NEWHOUSE: either of these gives four tabs starting with region, and otherwise there
 * are three tabs starting with price. isSameCity requests filter data for the deal type. onSuceess
 * turns the CommonFilterBean into price, layout and region lists (the region list gets "不限"
 * entries added) and into "more" sections that differ between NEWHOUSE, SALE and other deal types,
 * then signals success. getView selects one of four builders from the same two inputs.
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
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import static com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum.*;

public class MapDropMenuAdapter extends BaseMenuAdapter {
    /**
     * Four titles, used when a region tab is shown.
     */
    static final String[] TITLES_WITH_REGION = {"区域", "价格", "户型", "更多"};
    /**
     * Three titles, used when there is no region tab.
     */
    static final String[] TITLES_WITHOUT_REGION = {"价格", "户型", "更多"};

    boolean withRegion;
    private DropDownPresenter presenter;
    private List<FilterBean> priceFilters;
    private List<FilterBean> layoutFilters;
    private List<AreaFilterBean> areaFilters;
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> newhouseMoreFilters;
    /**
     * Declared as a HashMap but assigned a LinkedHashMap in onSuceess, so section insertion order
     * is kept.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> moreFilters;
    private String dealType;
    /**
     * responseCount grows with each answer and requestCount is set to 2 by isSameCity.
     */
    private int responseCount = 0;
    private int requestCount = 0;

    public MapDropMenuAdapter(Context context, boolean withRegion, String dealType) {
        super(context);
        this.withRegion = withRegion;
        this.dealType = dealType;
        // Runs after withRegion and dealType are assigned, because initMenu reads both.
        initMenu();
    }

    /**
     * Four-tab sale/rent layout used when withRegion is true.
     */
    private View createSaleView(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            case 0:
                // The region tab uses areaFilters, which already contain the added "不限" entries.
                contentView = filterViewFactory.createTwoView(dropDownMenu, position, areaFilters);
                break;
            case 1:
                // "RENT" gives 元; any other deal type gives 万.
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, priceFilters, "RENT".equals(dealType) ? "元" : "万");
                break;
            case 2:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, layoutFilters, "户型选择");
                break;
            case 3:
                contentView = filterViewFactory.createDefaultMoreView(position, moreFilters);
                break;
        }
        return contentView;
    }

    /**
     * Three-tab layout used when withRegion is false and the deal type is not NEWHOUSE.
     */
    private View createRentNoRegionView(DropDownMenu dropDownMenu, int position, View contentView) {

        switch (position) {
            case 0:
                // Price is at position 0 because this layout has no region tab.
                contentView = filterViewFactory.createPriceRecycleView(dropDownMenu, position, priceFilters, "RENT".equals(dealType) ? "元" : "万");
                break;
            case 1:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, layoutFilters, "户型选择");
                break;
            case 2:
                contentView = filterViewFactory.createDefaultMoreView(position, moreFilters);
                break;
        }
        return contentView;
    }

    @Override
    public void onSuceess(Object objResponse, RequestType type) {
        // Counted before parsing, so a failed cast or null result below still increments the
        // count.
        responseCount++;
        // The presenter hands over the whole QFJSONResult; its result is not null-checked.
        CommonFilterBean result = (CommonFilterBean) ((QFJSONResult) objResponse).getResult();
        moreFilters = new LinkedHashMap<>();
        priceFilters = result.getPrice();
        layoutFilters = result.getLayout();
        // addUnlimitedOption inserts into the list it receives and returns that same list.
        areaFilters = addUnlimitedOption(result.getRegions());

        // dealType must be non-null here, because equalsIgnoreCase is called on it; initMenu's
        // reversed check tolerates null.
        if (dealType.equalsIgnoreCase("NEWHOUSE")) {
            newhouseMoreFilters = new LinkedHashMap<>();
            // Unit price and total price feed the NEWHOUSE price tab through createFullMoreView.
            newhouseMoreFilters.put(FILTER_HOUSE_UNIT_PRICE, result.getPrice());
            newhouseMoreFilters.put(FILTER_HOUSE_TOTAL_PRICE, result.getSalePrice());
            moreFilters.put(FILTER_MORE_AREA, result.getArea());
            moreFilters.put(FILTER_HOUSE_SALE_STATUS, result.getSaleStatus());
            moreFilters.put(FILTER_HOUSE_SALE_PROPERTY, result.getProperty());
            moreFilters.put(FILTER_NEWHOUSE_DECORATION, result.getDecoration());
            moreFilters.put(FILTER_HOUSE_POINT, result.getFeature());

        } else {
            // 租房和二手房筛选项不同
            if ("SALE".equals(dealType)) {
                moreFilters.put(FILTER_MORE_AREA, result.getArea());
                moreFilters.put(FILTER_MORE_FEATURES, result.getLable());
            } else {
                moreFilters.put(FILTER_MORE_RENT_TYPE, result.getRentType());
                moreFilters.put(FILTER_MORE_FEATURES, result.getLable());
                moreFilters.put(FILTER_MORE_AREA, result.getArea());
            }

            moreFilters.put(FILTER_MORE_ORIENTATION, result.getDirections());
            moreFilters.put(FILTER_MORE_LOUCENG, result.getFloorCondition());
            moreFilters.put(FILTER_MORE_DECORATION, result.getDecoration());
            moreFilters.put(FILTER_MORE_AGE, result.getAge());
            moreFilters.put(FILTER_MORE_HEATING, result.getHeating());
            moreFilters.put(FILTER_MORE_ELEVATOR, result.getElevator());
            moreFilters.put(FILTER_MORE_HOUSE_USE_TYPE, result.getType());
        }

        if (requestListener != null) {
            requestListener.requestSuccess();
        }
    }

    private void initMenu() {
        // NEWHOUSE's builders both open with the region tab.
        if (withRegion || "NEWHOUSE".equalsIgnoreCase(dealType)) {
            // TITLES_WITH_REGION is shared, not copied, so every instance uses the same array.
            menuTitles = TITLES_WITH_REGION;
        } else {
            menuTitles = TITLES_WITHOUT_REGION;
        }
        // This presenter gets only the adapter; the deal type is passed later through
        // requestFilterData.
        presenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(context, filterDoneListener);
    }

    /**
     * 区域筛选添加"不限"选项
     *
     * @param areas
     * @return
     */
    private List<AreaFilterBean> addUnlimitedOption(List<AreaFilterBean> areas) {

        // 添加不限选项
        if (areas != null) {
            // An empty list is returned without an "不限" entry; a null list is returned as null.
            if (areas.size() == 0) {
                return areas;
            }
            //添加区域不限
            AreaFilterBean filtersBean = new AreaFilterBean();
            // The leading entry gets both a name and an id, both "不限".
            filtersBean.setName("不限");
            filtersBean.setId("不限");
            // Requires a list that supports add; each call adds another leading entry, so the same
            // list passed twice gets two.
            areas.add(0, filtersBean);
            //遍历所有区域选项，添加每个区域内的不限板块
            for (int i = 0; i < areas.size(); i++) {
                AreaFilterBean region = areas.get(i);
                List<AreaFilterBean> subregions = region.getSubregions();
                //各个区县有为空的
                if (subregions != null) {
                    // The subregion "不限" entry gets only a name, with no id.
                    AreaFilterBean area = new AreaFilterBean();
                    area.setName("不限");
                    subregions.add(0, area);
                }
            }
            return areas;
        }
        return areas;
    }

    public void isSameCity() {
        if (presenter != null) {
            presenter.requestFilterData(dealType);
        }
        // Set whether or not a request was sent.
        requestCount = 2;
    }

    @Override
    public void onError() {
        if (requestListener != null) {
            requestListener.requestError();
        }
    }


    /**
     * NEWHOUSE four-tab layout: the price tab is a full more-view over the unit and total price
     * sections in newhouseMoreFilters.
     */
    private View createNewhouseView(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            // 区域
            case 0:
                contentView = filterViewFactory.createTwoView(dropDownMenu, position, areaFilters);
                break;
            // 价格
            case 1:
                contentView = filterViewFactory
                        .createFullMoreView(position, newhouseMoreFilters, "PARAM_TYPE_NEWHOUSE_PRICE", true, false, "");
                break;
            // 户型
            case 2:
                // roomTypeLabel is a base-class field and is used here as the layout tab title.
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, layoutFilters, roomTypeLabel);
                break;
            // 更多
            case 3:
                contentView = filterViewFactory.createDefaultMoreView(position, moreFilters);
                break;
        }
        return contentView;
    }


    /**
     * Used when withRegion is false; it maps positions exactly as createNewhouseView does, which
     * matches the four titles initMenu picks for NEWHOUSE.
     */
    private View createNewhouseFallbackView(DropDownMenu dropDownMenu, int position, View contentView) {
        switch (position) {
            // 区域
            case 0:
                contentView = filterViewFactory.createTwoView(dropDownMenu, position, areaFilters);
                break;
            // 价格
            case 1:
                contentView = filterViewFactory
                        .createFullMoreView(position, newhouseMoreFilters, "PARAM_TYPE_NEWHOUSE_PRICE", true, false, "");
                break;
            // 户型
            case 2:
                contentView = filterViewFactory.createTypeRecycleView(dropDownMenu, position, layoutFilters, roomTypeLabel);
                break;
            // 更多
            case 3:
                contentView = filterViewFactory.createDefaultMoreView(position, moreFilters);
                break;
        }
        return contentView;
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout parentContainer) {
        // The existing child is returned unchanged for positions the chosen builder does not
        // handle.
        View contentView = parentContainer.getChildAt(position);
        // The views follow menuTitles: four tabs from the region tab on, or, for sale and rent
        // without region, three from the price tab on.
        if (withRegion) {
            return dealType.equalsIgnoreCase("NEWHOUSE")
                    ? createNewhouseView(dropDownMenu, position, contentView)
                    : createSaleView(dropDownMenu, position, contentView);
        } else {
            return dealType.equalsIgnoreCase("NEWHOUSE")
                    ? createNewhouseFallbackView(dropDownMenu, position, contentView)
                    : createRentNoRegionView(dropDownMenu, position, contentView);
        }

    }

}
