/*
 * Supplies the five panels of the new-house filter bar and fills them from a single filter
 * request. startNewHouseRequest goes through the DropDownPresenter, which was built with this
 * adapter. The outcome comes back through onSuceess or onError. onSuceess copies the response into
 * the fields below. getView turns those fields into panels by position, so a panel shows the
 * response only if it is built after onSuceess has run.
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
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.util.UIUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 说明 ：新房筛选条件DropDownMenu 的适配器
 */

public class NewHouseDropMenuAdapter extends BaseMenuAdapter {

    /**
     * Created in init with this adapter as its callback target; startNewHouseRequest skips the
     * call while it is null.
     */
    private DropDownPresenter mPresenter;

    /**
     * Sections for the "more" panel: area, sale status, property, decoration and feature. The map
     * is replaced on every successful response, and LinkedHashMap iterates in the order the
     * entries were put.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> hashMap;

    /**
     * The price panel's two sections, unit price first and total price second, rebuilt together
     * with hashMap.
     */
    private LinkedHashMap<FilterMoreEnum, List<FilterBean>> priceParamters;

    protected List<FilterBean> hosueTypeData;

    private boolean onlyLook;
    private String onlyLookCicy;

    private List<AreaFilterBean> nearList;

    private boolean showNearItem;

    /**
     * Reads mContext, module and onFilterDoneListener, which are inherited from BaseMenuAdapter.
     * It must therefore run after the super constructor, and each constructor calls it last.
     */
    private void init() {
        mPresenter = new DropDownPresenter(this, module);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
        filterViewFactory.setEventType(AnalyticsUtil.categoryNameOf("NEWHOUSE"));
    }

    public NewHouseDropMenuAdapter(Context context) {
        super(context, "NEWHOUSE");
        // getView maps positions 0 to 4 to these titles in the same order.
        titles = new String[]{"区域", "价格", "户型", "更多", "排序"};
        init();
    }

    public NewHouseDropMenuAdapter(Context mContext, String[] titles) {
        super(mContext, "NEWHOUSE");
        this.titles = titles;
        init();
    }

    @Override
    public View getView(DropDownMenu dropDownMenu, int position, FrameLayout container) {
        // Kept as the result for any position outside 0 to 4; ViewGroup.getChildAt returns null
        // when no child sits at that index.
        View v = container.getChildAt(position);
        switch (position) {
            case 0:
                // Position 0 combines regions, metro lines and the nearby list in one multi-select
                // panel.
                v = new RegionMetroMultipleFilter(mContext, AnalyticsUtil.categoryNameOf("NEWHOUSE"), dropDownMenu,
                        onFilterDoneListener, areaData, metroData, nearList).getView();
                break;
            case 1:
                v = filterViewFactory.createNewhouseFilterMoreView(position, priceParamters,
                        "PARAM_TYPE_NEWHOUSE_PRICE", true, false, "");
                break;
            case 2:
                v = filterViewFactory.createMultipleListView(dropDownMenu, position, hosueTypeData, houseTypeText);
                break;
            case 3:
                v = filterViewFactory.createRecycleMoreView(position, hashMap, onlyLook, onlyLookCicy);

                break;
            case 4:
                v = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return v;
    }

    @Override
    public int getBottomMargin(int position) {
        // The price and "more" panels get no bottom margin. Every other panel keeps a 140 dp gap,
        // converted to pixels by UIUtil.dp; position 2, for example, gets UIUtil.dp(mContext,
        // 140).
        if (position == 1 || position == 3) {
            return 0;
        } else {
            return UIUtil.dp(mContext, 140);
        }
    }

    @Override
    public void onSuceess(Object result, RequestType requestType) {
        // Only FILTER_DATA is handled; any other request type leaves every field unchanged and
        // notifies no listener.
        switch (requestType) {
            case FILTER_DATA:
                // result must be a non-null QFJSONResult wrapping a NewHouseFilterBean; anything
                // else fails the casts.
                QFJSONResult qfjsonResult = (QFJSONResult) result;
                NewHouseFilterBean filterBean = (NewHouseFilterBean) qfjsonResult.getResult();
                hashMap = new LinkedHashMap<FilterMoreEnum, List<FilterBean>>();
                priceParamters = new LinkedHashMap<>();
                //筛选条件获得成功之后，更新按单价筛选和总价筛选的数据
                priceParamters.put(FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE, filterBean.getPrice());
                priceParamters.put(FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE, filterBean.getSalePrice());
                hosueTypeData = filterBean.getLayout();
                hashMap.put(FilterMoreEnum.FILTER_MORE_AREA, filterBean.getArea());
                hashMap.put(FilterMoreEnum.FILTER_HOUSE_SALE_STATUS, filterBean.getSaleStatus());
                hashMap.put(FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY, filterBean.getProperty());
                hashMap.put(FilterMoreEnum.FILTER_NEWHOUSE_DECORATION, filterBean.getDecoration());
                hashMap.put(FilterMoreEnum.FILTER_HOUSE_POINT, filterBean.getFeature());

                setOrderByData(filterBean.getOrderBy());

                //更新地铁筛选数据
                setSubStationData(filterBean.getMetro());
                //获得区域的数据
                setAreaData(filterBean.getRegions());
                // Converts the raw nearby entries into the AreaFilterBean list used by the
                // position-0 panel.
                nearList = setNearList(filterBean.getNear());
                onlyLook = filterBean.isOnlyLook();
                onlyLookCicy = filterBean.getOnlyLookCity();

                // Runs after every field is updated, so a listener that rebuilds the menu sees the
                // new data.
                if (adapterSimpleRequestListener != null) {
                    adapterSimpleRequestListener.requsetSucess(filterBean);
                }
                break;
        }

    }

    @Override
    public void onError() {
        // Forwards the failure only; the fields keep whatever the last successful response stored.
        if (adapterSimpleRequestListener != null) {
            adapterSimpleRequestListener.requestError();
        }

    }

    /**
     * 请求数据接口：
     */
    protected DropMenuAdapterSimpleRequestListener adapterSimpleRequestListener;

    public void setSimpleRequestListener(DropMenuAdapterSimpleRequestListener listener) {
        this.adapterSimpleRequestListener = listener;
    }

    /**
     * 开始新房请求
     */
    public void startNewHouseRequest() {
        if (null != mPresenter) {
            mPresenter.startNewHouseRequest();
        }
    }

    /**
     * 是否显示周边筛选条件
     *
     * @param isShowNearItem
     */
    public void setShowNearItem(boolean isShowNearItem) {
        this.showNearItem = isShowNearItem;
    }

}
