/*
 * Shows a paged list of one agent's houses, for sale or for rent, narrowed by drop-down filter
 * menus. readIntentExtras reads the agent id, business type, agent name and an optional starting
 * garden. initData then builds the menu and the list adapter from those values. loadData requests
 * a URL that buildListUrl assembles from the filter fields, the page and the agent. It parses the
 * JSON with Gson, and handleResult feeds each non-empty page to the base list. The filter
 * listeners write the filter fields and hand off to the base class's applyFilter, applyFilterIndex
 * or clearFilter. onFilterLoaded preselects the starting garden in the first tab.
 */
package com.valtavan.user.garden.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.HouseListAdapter;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.baselibrary.widget.filter.adapter.AgentGardensDropMenuAdapter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 经纪人下小区
 */
@Route(path = "/garden/listOfBroker")
public class AgentGardensActivity extends BaseDropMenuListActivity {
    private static final String TAG10 = "AgentGardensActivity";
    /**
     * Static, so every instance shares it; setupDropMenu rebuilds it on each call.
     */
    public static String[] menuTitles;
    /**
     * These fields are read by buildListUrl. They stay null until a listener sets them, and
     * listeners store an empty string when the user picks 不限.
     */
    protected String floorRange; // 楼层
    protected String areaRange; // 面积范围
    protected String region;
    protected String district; // 区域
    protected String houseType; // 户型
    protected String decoration; // 装修
    protected String orientation; // 朝向
    protected String elevator; // 电梯
    protected String buildYear; // 建房年代
    protected String gardenFilter;
    protected String priceMin; // 价格最小值
    protected String priceMax; // 价格最大值

    private String agentId;
    private String agentName;
    private String bizType;
    private GardenOfListItemBean agentGarden;
    /**
     * Starts as the passed-in garden's id and is replaced by whatever is chosen in the garden tab.
     */
    private String gardenId;

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // keyWord is filled by the base class, so super must run first.
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        Intent intent = getIntent();
        if (intent != null) {
            agentId = intent.getStringExtra("agentId");
            if (TextUtils.isEmpty(agentId)) {
                // Returning here leaves the garden, bizType and agentName unread, so they stay
                // null.
                valtavanFrameLayout.showErrorView("经纪人数据不全");
                return;
            }
            agentGarden = (GardenOfListItemBean) intent.getSerializableExtra("agent_garden");
            if (agentGarden != null) {
                gardenId = agentGarden.getId();
            }
            bizType = intent.getStringExtra("bizType");
            agentName = intent.getStringExtra("agentName");
        }
    }

    private void setupDropMenu() {
        menuTitles = new String[]{"小区", "售价", "户型", "更多", "排序"};
        // Shielded cities lose the fifth tab, the sort menu, leaving four titles.
        if (ShieldUtil.isShieldedCity(this, CacheManager.getCityKey())) {
            menuTitles = new String[]{"小区", "售价", "户型", "更多"};
        }
        if (!TextUtils.isEmpty(agentName)) {
            // Any bizType other than exactly SALE, null included, is treated as rental. For
            // example, RENT with an agent name gives the title ending 的租房房源 and price tab 租金.
            // Without an agent name, tab 1 stays 售价 whatever the type.
            mSimpleTitle.setText("SALE".equals(bizType) ? agentName + "的二手房源" : agentName + "的租房房源");
            menuTitles[1] = "SALE".equals(bizType) ? "售价" : "租金";
        }
        // 初始化
        menuAdapter = new AgentGardensDropMenuAdapter(this, menuTitles);
        ((AgentGardensDropMenuAdapter) menuAdapter).applyFilter(bizType, agentId);
        // The adapter gets bizType and agentId before it is attached to the menu.
        mDropDownMenu.setMenuAdapter(menuAdapter, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // This needs agentName and bizType, so readIntentExtras must already have run.
        setupDropMenu();
        adapter = new HouseListAdapter(this, bizType);
        ptrListView.setAdapter((HouseListAdapter) adapter);
        ((HouseListAdapter) adapter).setHouseType(bizType);
        valtavanFrameLayout.showLoadingView();

    }

    @Override
    public void loadData() {
        // Page and filters are read when the URL is built, so each call reflects the current
        // filter state.
        OkHttpUtils.get().url(buildListUrl()).build().execute(new Callback<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the base error view is shown and the exception is also
                // toasted.
                AgentGardensActivity.super.showNetworkError();
                NToast.showError(AgentGardensActivity.this, e);
            }

            @Override
            public void onResponse(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> result, int id) {
                AgentGardensActivity.super.stopLoading();
                // A result is handled only when its status is exactly C0000 and its body is
                // present; anything else, a null from the parser included, shows the empty view.
                if (result != null && "C0000".equals(result.getStatus()) && result.getResult() != null) {
                    handleResult(result);
                } else {
                    AgentGardensActivity.super.showEmptyView();
                }
            }

            @Override
            public QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> result = null;
                // A missing body yields null, which onResponse treats as empty.
                if (response != null && response.body() != null) {
                    String string = response.body().string();

                    Gson gson = new Gson();
                    TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>> typeToken =
                            new TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                            };
                    result = gson.fromJson(string, typeToken.getType());
                }
                return result;
            }
        });
    }

    @Override
    protected void onFilterLoaded() {
        // Once the filter options exist, the garden passed in is found in tab 0 by matching its
        // value to the garden id. That item is checked and its description becomes the tab title.
        if (null != agentGarden) {
            final String id = agentGarden.getId();
            if (!TextUtils.isEmpty(id)) {
                // This assumes tab 0's filter view is a SingleListView.
                final SingleListView listView = (SingleListView) mDropDownMenu.getFilterView(0);
                if (null != listView) {
                    listView.checkItem(id, new SingleListView.IntentTitle<FilterBean>() {
                        @Override
                        public boolean dealTitle(int index, FilterBean filterBean) {
                            if (id.equals(filterBean.getValue())) {
                                listView.setItemChecked(index, true);
                                mDropDownMenu.setTabTitleChecked(0, filterBean.getDesc(), true);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        }

    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();


        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            @Override
            public <T> void onFilterOrderby(T bean) {
                // The chosen value goes into the base sortOrder before applyFilter(-1, "") is
                // called.
                FilterBean entity = (FilterBean) bean;
                if (null != entity) {
                    //排序
                    sortOrder = entity.getValue();
                    applyFilter(-1, "");
                }
            }


            @Override
            public void onFilterPriceDone(int index, int titleRes, String titleStr, String pos1Value, String pos2Value, String
                    pos3Value) {
                super.onFilterPriceDone(index, titleRes, titleStr, pos1Value, pos2Value, pos3Value);
                // All three fields are reset on every call. Only the first-position value is kept,
                // and it is stored in district, after which clearFilter runs.
                district = "";
                priceMin = "";
                priceMax = "";

                if (!"不限".equalsIgnoreCase(pos1Value)) {
                    district = pos1Value;
                }
                clearFilter();
            }

            @Override
            public void onFilterAreaDone(int index, int titleRes, String areaTitle, String municipalRegion, String subway, String keyWord) {
                // 不限 becomes an empty region so no region constraint is sent.
                if ("不限".equalsIgnoreCase(municipalRegion)) {
                    municipalRegion = "";
                }
                region = municipalRegion;
                Logger.e("二手房 region " + region);
                applyFilterIndex(index);
            }

            @Override
            public void onFilterPriceCustom(int index, String priceTitle, String priceMin, String priceMax) {
                super.onFilterPriceCustom(index, priceTitle, priceMin, priceMax);

                // The fields are reset first. With a 不限 title they stay empty and clearFilter is
                // not called; otherwise the bounds are stored and clearFilter runs.
                district = "";
                // Qualified this is needed because the parameters shadow these fields.
                AgentGardensActivity.this.priceMin = "";
                AgentGardensActivity.this.priceMax = "";
                if (!"不限".equalsIgnoreCase(priceTitle)) {
                    AgentGardensActivity.this.priceMin = priceMin;
                    AgentGardensActivity.this.priceMax = priceMax;
                    clearFilter();
                }
            }

            @Override
            public void onFilterDone(int index, String cusType, String cusId) {
                if ("不限".equalsIgnoreCase(cusId)) {
                    cusId = "";
                }
                // Only tab 0 (garden) and tab 2 (house type) store a value; other indexes just
                // call applyFilterIndex. Choosing 不限 in tab 0 sets gardenId to an empty string,
                // which drops the garden taken from the intent.
                if (index == 0) {
                    gardenId = cusId;
                }
                if (index == 2) {
                    houseType = cusId;
                }

                Logger.d("二手房 houseType " + houseType);
                applyFilterIndex(index);

            }

            @Override
            public <T> void onFilterMoreDone(int index, T bean, int totalTagCount) {
                // The bean is cast unchecked to a map of option lists; the resulting base params
                // go into every later list URL.
                params = ParamFactory.buildParams((Map<FilterMoreEnum, List<FilterBean>>) bean);
                applyFilterIndex(index);
                String title = mDropDownMenu.getCurrentTitle();
                title = title + TextHelper.formatWithAffixes(String.valueOf(totalTagCount), ")", "(");
                // The tag count is appended to the current title through formatWithAffixes. The
                // indicator is marked active only when at least one tag is set.
                mDropDownMenu.setCurrentIndicatorText(title, totalTagCount > 0);

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the clicked adapter, and a null item does nothing.
        final SecondhandDetailBean item = (SecondhandDetailBean) (parent.getAdapter()).getItem(position);
        if (null != item) {
            // 跳转到房源详情
            String referer = "SALE".equalsIgnoreCase(bizType) ? "agents_residence_sale_list"
                    : "agents_residence_rent_list";
            ARouter.getInstance().build("/house/detail").withString("loupanId", item.getId()).withString
                    ("bizType", bizType).withString("referer", referer)
                    .withString("broker_id", agentId)
                    .navigation();
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "经纪人房源列表";
    }

    /**
     * 构建网络请求地址
     */
    protected String buildListUrl() {
        String url = IUrlRes.getBrokerRoomUrl();
        // The arguments are positional; the two nulls fill unused slots before agentId and
        // gardenId.
        String reqParams = RequestParamsHelper.getAgentHouseListQuery(params, pageSize, String.valueOf(page), region, district, houseType,
                sortOrder, areaRange, floorRange, buildYear, elevator, decoration, orientation, bizType, keyWord,
                priceMin, priceMax, null, null, agentId, gardenId);

        return UrlUtils.appendQuery(url, reqParams);
    }

    /**
     * 处理返回的请求结果
     */
    private void handleResult(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> result) {
        List<SecondhandDetailBean> list = result.getResult().getList();
        // maxPage is updated even when the page comes back empty.
        maxPage = result.getResult().getPageCount();
        // A null or empty list shows the empty view instead of calling updateData.
        if (null != list && list.size() > 0) {
            updateData(list);
        } else {
            AgentGardensActivity.super.showEmptyView();
        }
    }
}
