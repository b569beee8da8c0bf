/*
 * Lists houses near a point, for sale or rent, with drop-down filters for price and house type.
 * readIntentExtras stores bizType, currentPrice, coordinates and gardenId. initData installs the
 * list and menu adapters and hides the "more" selector. loadFirstPage and later loads call
 * loadData, which sends the filter fields, paging and any "more" params as a GET request. Only a
 * "C0000" status reaches onResultLoaded; anything else shows the network error. Choosing a filter
 * updates the fields and calls applyFilter. The price tab first shows a range of 80% to 120%
 * around currentPrice.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.PriceUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.HouseListAdapter;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.baselibrary.widget.filter.adapter.NearHouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EntrustNearHouseActivity extends BaseDropMenuListActivity {

    /**
     * Menu positions follow this order: 0 is price and 1 is house type, which is how onFilterDone
     * reads position.
     */
    private String[] filterTitles = {"售价", "户型", "更多"};

    protected String orientationFilter;
    protected String areaFilter;
    protected String houseType;
    protected String extraFilter;
    protected String priceFilter;
    protected String roomFilter;
    protected String gardenFilter;
    protected String region;
    protected String latitude;
    protected String longitude;
    /**
     * SALE is used unless a non-empty bizType extra replaces it.
     */
    private String bizType = "SALE";
    private String rentStatisticsName;
    private String saleStatisticsName;
    private String gardenId;
    protected Map<String, String> filterParams = new HashMap<>();
    protected String currentPrice;

    /**
     * The names are filled in initData, so before that this returns null.
     */
    @Override
    protected String getPageName() {
        String eventId = "";
        if ("SALE".equals(bizType)) {
            eventId = saleStatisticsName;
        } else {
            eventId = rentStatisticsName;
        }
        return eventId;
    }

    @Override
    protected void loadFirstPage() {
        loadData();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        String bizTypeExtra = getIntent().getStringExtra("bizType");
        if (!TextUtils.isEmpty(bizTypeExtra)) {
            bizType = bizTypeExtra;
        }
        currentPrice = getIntent().getStringExtra("currentPrice");

        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        // The local gardenId shadows the field. An empty or missing extra leaves the field null,
        // and loadData then sends that null as "gardenId".
        String gardenId = getIntent().getStringExtra("gardenId");
        if (!TextUtils.isEmpty(gardenId)){
            this.gardenId=gardenId;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        saleStatisticsName = getString(R.string.google_statistics_nearhouse_sale);
        rentStatisticsName = getString(R.string.google_statistics_nearhouse_rent);


        String bizTypeExtra = getIntent().getStringExtra("bizType");
        if (!TextUtils.isEmpty(bizTypeExtra)) {
            bizType = bizTypeExtra;
        }
        // bizType is taken from the extra again so the list adapter is built with the same sale or
        // rent mode.
        adapter = new HouseListAdapter<>(this, bizType);
        ptrListView.setAdapter(adapter);
        NearHouseDropMenuAdapter adapter = new NearHouseDropMenuAdapter(this, filterTitles);
        this.menuAdapter = adapter;
        mDropDownMenu.setMenuAdapter(adapter, false);

        adjustListLayout();
        layoutMore.setVisibility(View.GONE);//附近房源隐藏更多选择器


        showSimpleTitle("附近房源");
    }

    @Override
    protected void loadData() {
        // Single-letter keys hold the filter fields. The entries in this.params, from the "more"
        // filter, are merged afterwards and override same-named keys. gardenId and skipFrom are
        // put last, so they win over anything in this.params.
        Map<String, String> params = new HashMap<>();
        params.put("currentPrice", currentPrice);
        params.put("t", orientationFilter);
        params.put("r", roomFilter);
        params.put("g", gardenFilter);
        params.put("a", areaFilter);
        params.put("region", region);
        params.put("b", houseType);
        params.put("p", priceFilter);
        params.put("o", sortOrder);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("bizType", bizType);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("currentPage", String.valueOf(page));
        params.put("keyword", keyWord);
        params.put("excludeRoomIds", loupanId);
        if (this.params != null) {
            params.putAll(this.params);
        }
        params.put("gardenId", gardenId);
        params.put("skipFrom", orderTag);

        OkHttpUtils.get().url(IUrlRes.getNearHouseListUrl()).params(CollectionUtil.toParamMap(params)).build().execute(new Callback<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                EntrustNearHouseActivity.this.showNetworkError();
                e.printStackTrace();
                Logger.e("失败啦....." + e.toString());
            }

            @Override
            public void onResponse(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> response, int i) {
                try {
                    stopLoading();
                    // stopLoading runs before the status check, so the loading state ends on every
                    // response. An exception while handling the result, such as a null result
                    // object, is caught and also shows the network error.
                    if (response != null && "C0000".equals(response.getStatus())) {
                        onResultLoaded(response);
                    } else {
                        EntrustNearHouseActivity.this.showNetworkError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EntrustNearHouseActivity.this.showNetworkError();
                }
            }

            @Override
            public QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> parseNetworkResponse(Response response, int i) throws Exception {
                String json = response.body().string();
                // The TypeToken keeps the nested generic types, so Gson builds
                // SecondhandDetailBean items instead of plain maps.
                QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> recommendsResult = new Gson().fromJson(json, new TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                }.getType());
                return recommendsResult;
            }
        });
    }

    @Override
    protected void onFilterLoaded() {
        updatePriceRangeText();
    }

    // shows a range of 80% to 120% of the current price on the first filter tab
    private void updatePriceRangeText() {
        String text = "";
        if ("SALE".equals(bizType)) {
            if (!TextUtils.isEmpty(currentPrice)) {
                double avgPriceA = Double.parseDouble(currentPrice);
                text = PriceUtils.formatPrice(avgPriceA * 0.8) + "-" + PriceUtils.formatPrice(avgPriceA * 1.2) + "万元";
            }
        } else {
            if (!TextUtils.isEmpty(currentPrice)) {
                double avgPriceA = Double.parseDouble(currentPrice);
                text = BigDecialUtils.toFixedString(0, avgPriceA * 0.8) + "-" + BigDecialUtils.toFixedString(0, avgPriceA * 1.2) + "元";
            }
        }
        // With no currentPrice, the first tab keeps its default title.
        if (!TextUtils.isEmpty(text)) {
            mDropDownMenu.setPositionIndicatorText(0, text);
        }
    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterDone(int position, String menuTitle, String value) {
                // "不限" stands for no limit and is sent as an empty value.
                if ("不限".equals(value)) {
                    value = "";
                }
                if (position == 0) {
                    // Choosing a price clears currentPrice, so later requests filter by the chosen
                    // range only, and the 80–120% text is not recomputed.
                    currentPrice = "";
                    priceFilter = value;
                } else if (position == 1) {
                    houseType = value;
                }
                Logger.d("二手房 houseType " + houseType + " price " + priceFilter);
                applyFilter(position, menuTitle);
            }

            @Override
            public <T> void onFilterMoreDone(int page, T map, int resId) {
                // The four "more" keys in filterParams are reset to empty before the new selection
                // is copied in. The new selection goes into params, which loadData merges into the
                // request.
                filterParams.put("a", "");
                filterParams.put("t", "");
                filterParams.put("g", "");
                filterParams.put("r", "");
                params = ParamFactory.buildParams((Map) map);
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        Logger.d("更多 ...Key = " + key + "  Value = " + value);
                    }
                }
                filterParams.putAll(params);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to SecondhandDetailBean. A null item ends the click without
        // navigation.
        BaseHouseInfoBean detail = (SecondhandDetailBean) parent.getAdapter().getItem(position);
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(EntrustNearHouseActivity.this, QFHouseDetailActivity.class);
        // This local shadows the loupanId field that loadData sends as excludeRoomIds.
        String loupanId = detail.getId();
        intent.putExtra("loupanId", loupanId);
        intent.putExtra("bizType", bizType);
        startActivity(intent);
    }

    private void onResultLoaded(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> response) {
        List<SecondhandDetailBean> data = response.getResult().getList();
        // maxPage comes from the server's page count, which bounds further page loads. A null or
        // empty list shows the empty view instead of calling updateData.
        maxPage = response.getResult().getPageCount();
        if ((data != null && data.size() != 0)) {
            updateData(data);
        } else {
            super.showEmptyView();
        }
    }
}
