/*
 * Shows one agent's paged office-building listings, narrowed by region, price, area, sort order,
 * keyword and building. readIntentExtras seeds the agent, building, business type and preset
 * filters from the Intent, and initData builds the list adapter and the presenter. initListeners
 * then builds the drop-down menu adapter and asks it for the agent's buildings; when that
 * succeeds, the menu tabs are added and onDataLoaded pre-checks the preset building and area. Each
 * filter callback updates these fields and reloads. refreshData turns the fields into a query URL,
 * the presenter answers through onOfficeListLoaded or onError, and tapping a row opens the
 * building detail screen.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseDropMenuListActivity;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeBuildingListAdapter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.OfficeBuildingPresenter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.impl.OnShowOfficeBuildingListener;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.widgets.filter.adapter.AgentOfficeDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 经纪人的写字楼房源列表
 */
@Route(path = "/office/listOfBroker")
public class AgentOfficeActivity extends BaseDropMenuListActivity implements
        View.OnClickListener, OnShowOfficeBuildingListener {

    private static final String TAG = "AgentOfficeActivity";

    private OfficeBuildingPresenter presenter;

    /**
     * Static, so every instance shares it; readIntentExtras overwrites it with the Intent's value,
     * and a missing extra leaves null here.
     */
    public static String bizType = "OFFICERENT";

    /**
     * Copy of bizType for this page. Every check compares it to "OFFICERENT", so any other value,
     * null included, takes the sale branch (title, query type and detail extras).
     */
    private String mBizType = "OFFICERENT";     //本页的房源类型

    /**
     * Empty string means no filter; the menu callbacks turn the "不限" choice into an empty string.
     */
    private String region = "";                 //区域
    private String price = "";                  //价格
    private String area = "";                   //面积
    private String priceMin = "";               //自定义最小价格
    private String priceMax = "";               //自定义最大价格

    /**
     * When present, it supplies the initial gardenId and the item that onDataLoaded checks in the
     * first menu tab.
     */
    private GardenOfListItemBean agentGarden;   //经纪人所属的写字楼
    /**
     * Stays null without an agent_garden extra; the building filter at menu position 0 overwrites
     * it.
     */
    private String gardenId;                    //传入的楼盘id

    private String agentId;                     //传入的经纪人id
    private String agentName;                   //经纪人名称

    /**
     * Not an override of a shown method; it runs the same full request as loadData.
     */
    protected void onListRefresh() {
        refreshData();
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();

        // A missing agentId shows the empty view and returns at once, so the bizType, name and
        // param filters are never read.
        if(intent != null){
            agentId = intent.getStringExtra("agentId");
            if(TextUtils.isEmpty(agentId)){
                valtavanFrameLayout.showEmptyView("经纪人数据不全");
                return;
            }

            agentGarden = (GardenOfListItemBean) intent.getSerializableExtra("agent_garden");
            if(agentGarden != null){
                gardenId = agentGarden.getId();
            }

            bizType = intent.getStringExtra("bizType");
            mBizType = bizType;

            agentName = intent.getStringExtra("agentName");
        }

        /*--------------解析传递过来的param 筛选条件-------------*/

        ArrayList<ParamContentBean> param = intent.getParcelableArrayListExtra("param");
        // Known keys fill the matching filter field and any other key is ignored; if a key
        // repeats, the later entry wins. For example, [("p","x"),("p","y")] leaves price "y".
        if(param != null && param.size() != 0){
            for (int i = 0; i < param.size(); i++) {
                ParamContentBean paramContentBean = param.get(i);
                String paramKey = paramContentBean.getParamKey();
                String paramValue = paramContentBean.getParamValue();
                Logger.d("传过来的筛选条件" + paramKey + " paramValue " + paramValue);
                if("region".equals(paramKey)) {
                    region = paramValue;
                }else if("p".equals(paramKey)) {
                    price = paramValue;
                }else if("a".equals(paramKey)) {
                    area = paramValue;
                }else if("o".equals(paramKey)) {
                    orderValue = paramValue;
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if(!TextUtils.isEmpty(agentName)){
            // Only a non-empty agent name replaces the title; the "OFFICERENT" check picks the
            // rent or sale wording.
            mSimpleTitle.setText("OFFICERENT".equals(mBizType) ? agentName + "的写字楼租房源" : agentName+ "的写字楼售房源");
        }
        searchTitle.setHint("输入楼盘名称或地址");
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        // The adapter gets mBizType, so readIntentExtras must already have run for rows to match
        // this page's type.
        adapter = new OfficeBuildingListAdapter<>(AgentOfficeActivity.this, mBizType);
        ptrListView.setAdapter(adapter);

        // refreshData calls this presenter, so it has to exist before any refresh; the listener
        // receives both the list and error callbacks.
        presenter = new OfficeBuildingPresenter(this);
        presenter.setListener(this);
    }

    @Override
    protected String getPageTitle() {
        return "写字楼列表";
    }

    @Override
    protected void refreshData() {
        // Maps the page type onto the request's type: OFFICERENT gives RENT, anything else gives
        // SALE.
        String type = "OFFICERENT".equals(mBizType)?"RENT":"SALE";
        // The office list request (same keys as the office list screen), narrowed to this agent.
        HashMap<String, String> query = new HashMap<>();
        // Every key is always put in the map, including empty filters and a null gardenId when no
        // building was passed.
        query.put("currentPage", String.valueOf(currentPage));
        query.put("pageSize", String.valueOf(pageSize));
        query.put("bizType", type);
        query.put("region", region);
        query.put("p", price);
        query.put("a", area);
        query.put("o", orderValue);
        query.put("keyword", keyWord);
        query.put("fromPrice", priceMin);
        query.put("toPrice", priceMax);
        query.put("agentId", agentId);
        query.put("gardenId", gardenId);
        // The URL must be set before loading; the result comes back through onOfficeListLoaded or
        // onError.
        presenter.setListUrl(UrlUtils.appendParams(IUrlRes.getOfficeListUrl(), query));
        presenter.loadOfficeBuildingList();
    }

    @Override
    protected void onDataLoaded() {
        // Runs only from requestSuccess, after addContainerViews, because tab content views are
        // looked up by index (0 is the building list, 2 is area).
        if(agentGarden != null){
            final String id = agentGarden.getId();
            //选中经纪人所在的写字楼
            if(!TextUtils.isEmpty(id)){
                View contentView = mDropDownMenu.getContentView(0);
                if(contentView instanceof SingleListView){
                    final SingleListView listView = (SingleListView) contentView;
                    // The callback is tried item by item; returning true on the matching value
                    // checks that row and puts its description on tab 0's indicator.
                    listView.setTitleItemChecked(id, new SingleListView.IntentTitle<FilterBean>() {
                        @Override
                        public boolean dealTitle(int position, FilterBean t) {
                            if(id.equals(t.getValue())){
                                listView.setItemChecked(position, true);
                                mDropDownMenu.setIndicatorSelected(0, t.getDesc(), true);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        }

        //选中传入的面积筛选条件
        if(!TextUtils.isEmpty(area)){
            View contentView2 = mDropDownMenu.getContentView(2);
            if(contentView2 instanceof SingleListView){
                final SingleListView listView2 = (SingleListView) contentView2;
                // Unlike the building tab, a matching area only checks the row; the tab's
                // indicator text is left as is.
                listView2.setTitleItemChecked(area, new SingleListView.IntentTitle<FilterBean>() {
                    @Override
                    public boolean dealTitle(int position, FilterBean t) {
                        if(area.equals(t.getValue())){
                            listView2.setItemChecked(position, true);
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The menu adapter and its request listener are created only once; later calls reuse them.
        if(menuAdapter == null){
            menuAdapter = new AgentOfficeDropMenuAdapter(this, mBizType);
            menuAdapter.setOnRequestListener(new DropMenuAdapterRequestListener() {
                @Override
                public void requestSuccess() {
                    // Container views must exist before onDataLoaded looks up content views by
                    // index, so this order is kept.
                    mDropDownMenu.addContainerViews();
                    onDataLoaded();
                }

                @Override
                public <T> void requestOrderList(List<T> t) {
                    // Unchecked cast: whatever list the adapter supplies is stored as the sort
                    // options.
                    filterBeans = (List<FilterBean>) t;//排序的list
                }

                @Override
                public void requestError() {
                    Logger.e("dropMenuAdapter  requestError  .........");
                    // On failure it falls back to newTitles and rebuilds the tabs, but
                    // onDataLoaded is not called, so nothing is pre-checked.
                    menuAdapter.setTitles(AgentOfficeDropMenuAdapter.newTitles);
                    mDropDownMenu.removeContainer();
                    mDropDownMenu.setTabTiles();
                    mDropDownMenu.addContainerViews();
                }
            });
        }
        ((AgentOfficeDropMenuAdapter)menuAdapter).startAgentOfficeListRequest(agentId);
        mDropDownMenu.setMenuAdapter(menuAdapter, false);
        menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterAreaDone(int position, int secondPosition, String firstName, String firstValue, String secondName, String secondValue) {
                // Picking "不限" clears the region filter.
                if ("不限".equals(firstValue)) {
                    firstValue = "";
                }
                region = firstValue;
                refreshAtPosition(position);
            }

            @Override
            public void onFilterPriceDone(int position, int secondPosition, String firstName, String firstValue,
                                          String secondName, String secondValue) {
                super.onFilterPriceDone(position, secondPosition, firstName, firstValue, secondName, secondValue);
                // A preset price clears any custom range, so a preset and a custom range are never
                // sent together.
                price = "";
                priceMin = "";
                priceMax = "";
                if(!"不限".equals(firstValue)){
                    price = firstValue;
                }
                reloadList();
            }

            @Override
            public void onFilterPriceCustom(int position, String min, String minValue, String maxValue) {
                super.onFilterPriceCustom(position, min, minValue, maxValue);
                // All three price fields are cleared first; the list reloads only when min is not
                // "不限", otherwise the fields are cleared without a new request.
                priceMin = "";
                priceMax = "";
                price = "";
                if(!"不限".equals(min)){
                    priceMin = minValue;
                    priceMax = maxValue;
                    reloadList();
                }
            }

            @Override
            public void onFilterTypeDone(int position, String firstName, String firstValue) {
                if ("不限".equals(firstValue)) {
                    firstValue = "";
                }
                // The tab index chooses the field: 0 building, 1 price, 2 area. Any other position
                // changes no field but still refreshes.
                if(position == 0) {
                    gardenId = firstValue;
                }else if(position == 1) {
                    price = firstValue;
                }else if(position == 2) {
                    area = firstValue;
                }
                refreshAtPosition(position);
            }

            @Override
            public <T> void onFilterOrderby(T obj) {
                FilterBean filterBean = (FilterBean) obj;
                // A null sort choice is ignored and the list is not reloaded.
                if(filterBean != null){
                    orderValue = filterBean.getValue();
                    reloadList();
                }
            }
        });

    }

    @Override
    protected void onMapClick() {
        super.onMapClick();
        // Opens the map for offices of this page's type; the second argument passes no extra data.
        MapUtil.startMapActivity(this, null, "OFFICE", mBizType);
    }

    /**
     * 楼盘搜索点击，此页不做处理
     */
    @Override
    protected void onLoupanSearchClick() {
    }


    /*************************************
     * api callback methods
     **************************************/

    @Override
    public void onOfficeListLoaded(RecommendsResultBean<GardenDetailBean> result) {
        // Loading is finished before the result is checked, so the spinner stops for both empty
        // and filled pages.
        finishLoading();
        pageCount = result.getPageCount();

        // An empty or missing list shows the empty view, worded with the current keyword, and the
        // rows are left untouched.
        if (result == null || result.getList() == null || result.getList().size() <= 0) {
            super.updateEmptyView(keyWord);
            return;
        }

        super.setListData(result.getList());
    }

    /**
     * Single-item loads are not used here.
     */
    @Override
    public void onCommonInfoLoaded(CommonResponseModel<GardenDetailBean> result) {
    }

    @Override
    public void onError() {
        // Any load failure falls back to the empty view.
        super.showEmptyView();
    }

    /*************************************
     * listview events methods
     **************************************/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The row is read back from the adapter view, so it must be a GardenDetailBean.
        GardenDetailBean bean = (GardenDetailBean) parent.getItemAtPosition(position);
        if (bean != null) {
            Intent intent = new Intent(mContext, QFOfficeBuildingDetailActivity.class);
            intent.putExtra("loupanId", bean.getId());
            // This check ignores case, unlike the other checks; the detail screen gets RENT or
            // SALE and a matching referer string.
            if ("OFFICERENT".equalsIgnoreCase(mBizType)) {
                intent.putExtra("bizType", "RENT");
                intent.putExtra("referer", "office_building_rent_list");
            } else {
                intent.putExtra("bizType", "SALE");
                intent.putExtra("referer", "office_building_sale_list");
            }
            startActivity(intent);
        }
    }

}
