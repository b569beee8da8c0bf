/*
 * Builds the filter menu for office listings, with rent or sale fixed by the type given to the
 * constructor. init copies a static title template, renames the price tab to match the type, and
 * creates the presenter and view factory. getView uses a four-tab layout (building, price, area,
 * order) unless titles has three entries, when it uses the three-tab layout matching newTitles.
 * startAgentOfficeListRequest maps the office type to "RENT" or "SALE" for the presenter, and
 * onSuceess stores building names or filter data, notifying the listener separately for each
 * response.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.androidclient.widgets.filter.newtypeview.OrderByFilter;

import java.util.ArrayList;
import java.util.List;

public class AgentOfficeDropMenuAdapter extends BaseMenuAdapter {

    /**
     * 写字楼 面积
     */
    private List<FilterBean> mianjiData;
    /**
     * 写字楼 价格
     */
    private List<FilterBean> priceData;
    /**
     * 写字楼 类型
     */
    private List<FilterBean> typeData;
    /**
     * 写字楼 小区
     */
    private List<FilterBean> agentOffices;

    private DropDownPresenter mPresenter;

    /**
     * Decides the price title, the price unit and the request type; only the exact value
     * "OFFICERENT" counts as rent.
     */
    private final String officeBiztype;

    public AgentOfficeDropMenuAdapter(Context context, String type) {
        super(context);
        // Assigned before init because init reads it to pick the price title.
        this.officeBiztype = type;

        init();
    }

    private void init() {
        // houseFilterTitle is a static template; each instance sets the price title on its own copy.
        titles = houseFilterTitle.clone();
        // Any type other than "OFFICERENT", including null, gives the sale title "售价".
        titles[1] = "OFFICERENT".equals(officeBiztype) ? "租金" : "售价";
        mPresenter = new DropDownPresenter(this);
        filterViewFactory = new FilterViewFactory(mContext, onFilterDoneListener);
    }

    /**
     * The template's order matches makeView positions 0 to 3; index 1 is replaced in each
     * instance's copy.
     */
    private static String[] houseFilterTitle = new String[]{"楼盘", "租金", "面积", "排序"};
    /**
     * The order matches makeView3 positions 0 to 2.
     */
    public static String[] newTitles = new String[]{"租金", "面积", "排序"};


    private void setAgentOfficesData(List<FilterBean> response) {
        agentOffices = addFirstData(response);
    }

    private void setMianjiData(List<FilterBean> response) {
        mianjiData = addFirstData(response);
    }

    /**
     * 写字楼 价格
     */
    private void setPriceData(List<FilterBean> response) {
        priceData = addFirstData(response);
    }

    /**
     * Rebuilt on each filter-data response with two fixed entries, rent at index 0 and sale at
     * index 1, and no addFirstData call.
     */
    private void setAgentOfficeBuildingTypeData() {
        typeData = new ArrayList<>();
        FilterBean rentOffice = new FilterBean();
        rentOffice.setDesc("写字楼租");
        rentOffice.setValue("OFFICERENT");
        typeData.add(0, rentOffice);

        FilterBean saleOffice = new FilterBean();
        saleOffice.setDesc("写字楼售");
        saleOffice.setValue("OFFICESALE");
        typeData.add(1, saleOffice);
    }


    @Override
    public View getView(DropDownMenu parent, int position, FrameLayout convertView) {
        // The layout is chosen by titles.length on every call, so changing titles changes which
        // panel each position gets.
        return titles.length == 3 ? makeView3(parent, position, convertView) : makeView(parent, position, convertView);
    }

    @NonNull
    private String getUnit() {
        // Rent prices are shown in "元" and sale prices in "万".
        return "OFFICERENT".equals(officeBiztype) ? "元" : "万";
    }

    private View makeView(DropDownMenu parent, int position, FrameLayout convertView) {
        View view = convertView.getChildAt(position);
        switch (position) {
            case 0:
                view = filterViewFactory.createHouseTypeSingleList(parent, position, agentOffices);
                break;
            case 1:
                view = filterViewFactory.createPriceListOldView(parent, position, priceData, getUnit());
                break;
            case 2:
                view = filterViewFactory.createHouseTypeSingleList(parent, position, mianjiData);
                break;
            case 3:
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return view;
    }

    /**
     * Drops the building tab, so price moves to 0, area to 1 and order to 2.
     */
    private View makeView3(DropDownMenu parent, int position, FrameLayout convertView) {
        View view = convertView.getChildAt(position);
        switch (position) {
            case 0:
                view = filterViewFactory.createPriceListOldView(parent, position, priceData, getUnit());
                break;
            case 1:
                view = filterViewFactory.createHouseTypeSingleList(parent, position, mianjiData);
                break;
            case 2:
                view = new OrderByFilter(mContext, orderByData, onFilterDoneListener);
                break;
        }
        return view;
    }

    @Override
    public void onError() {
        if (requestListener != null) requestListener.requestError();
    }


    @Override
    public void onSuceess(Object result, RequestType type) {
        switch (type) {
            case FILTER_AGENT_GARDEN://下拉过滤器 楼宇名称
                ArrayList<FilterBean> response = (ArrayList<FilterBean>) result;
                // Unlike the garden adapter, an empty building list is reported as an error right
                // away.
                if (response != null && !response.isEmpty()) {
                    setAgentOfficesData(response);
                    if (requestListener != null) requestListener.requestSuccess();
                } else {
                    if (requestListener != null) requestListener.requestError();
                }
                break;
            case FILTER_DATA:
                QFJSONResult<NewHouseFilterBean> filterBean = (QFJSONResult<NewHouseFilterBean>) result;
                if (filterBean != null) {
                    NewHouseFilterBean newHouseFilterBean = filterBean.getResult();
                    // A response with no result body returns without telling the listener
                    // anything; a null wrapper also falls through silently.
                    if (newHouseFilterBean == null) return;
                    setAgentOfficeBuildingTypeData();
                    setPriceData(newHouseFilterBean.getPrice());
                    setMianjiData(newHouseFilterBean.getArea());
                    setOrderByData(newHouseFilterBean.getOrderBy());
                    if (requestListener != null) requestListener.requestSuccess();
                }
                break;
            default:
                break;
        }
    }

    public void startAgentOfficeListRequest(String bizType) {
        if (mPresenter != null) {
            // The office type picks the first argument; the bizType parameter is passed through as
            // the second.
            String type = "OFFICERENT".equals(officeBiztype) ? "RENT" : "SALE";
            mPresenter.startAgentOfficeRequest(type, bizType);
        }
    }
}
