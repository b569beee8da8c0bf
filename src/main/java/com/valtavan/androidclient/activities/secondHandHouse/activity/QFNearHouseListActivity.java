/*
 * Shows a paged list of second-hand sale or rental listings near a latitude and longitude passed
 * in the intent, with drop-down tabs for price, layout, more options and sort order.
 * readIntentExtras fills the location, reference price, business type and garden id; initData then
 * builds the list adapter and the drop-down menu adapter from bizType. loadFirstPage calls
 * loadData, which sends one GET with every current filter field and hands a successful page to
 * handleResult. The filter listener callbacks write into the same fields (price, houseType,
 * sortOrder, params, currentPrice) and then call applyFilter or clearFilter, so the next loadData
 * sends the new values.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindString;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.PriceUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.HouseListAdapter;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.baselibrary.widget.filter.adapter.NearHouseDropMenuAdapter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 地图二手房列表页
 */
@Deprecated
public class QFNearHouseListActivity extends BaseDropMenuListActivity {

    /**
     * Reference price from the intent. It sets the default price tab label to a plus or minus 20
     * percent range and is sent as currentPrice until the user picks a price on tab 0, which
     * clears it.
     */
    protected String currentPrice;
    protected String latitude;
    protected String longitude;
    private String gardenId;

    /**
     * Collects the keys a, t, g and r from the "more" panel; those keys are blanked before each
     * merge.
     */
    protected Map<String, String> filterParams = new HashMap<String, String>();
    /**
     * Defaults to SALE and is replaced only by a non-empty intent extra; any other value takes the
     * rent branch for the title, the price format and the request.
     */
    private String bizType = "SALE";
    /**
     * The array order fixes the tab positions that onFilterDone switches on: 0 is price and 1 is
     * layout.
     */
    private String[] menuTitles = {"售价", "户型", "更多", "排序"};
    protected String price;
    protected String houseType;

    /**
     * These four values are sent under the short keys g, r, a and t in loadData.
     */
    protected String featureParam;
    protected String areaParam;
    protected String ratioParam;
    protected String typeParam;

    protected String extraFilter;
    protected String region;
    private String className;
    @BindString(R.string.google_statistics_nearhouse_rent)
    String rentTitleString;
    @BindString(R.string.google_statistics_nearhouse_sale)
    String saleTitleString;

    /**
     * Builds the price tab label as 0.8 to 1.2 times the reference price. For SALE, a value of 300
     * gives PriceUtils.formatPrice(240) + "-" + PriceUtils.formatPrice(360) + "万元"; for rent, 5000
     * gives toFixedString over 4000 and 6000 followed by "元". A non-numeric value makes
     * Double.parseDouble throw NumberFormatException, and an empty price leaves the tab text
     * unchanged.
     */
    private void updatePriceMenu() {
        String priceRange = "";
        if ("SALE".equals(bizType)) {
            if (!TextUtils.isEmpty(currentPrice)) {
                double currentPriceDouble = Double.parseDouble(currentPrice);

                priceRange = PriceUtils.formatPrice(currentPriceDouble * 0.8) + "-" + PriceUtils.formatPrice(currentPriceDouble * 1.2) + "万元";
            }
        } else {
            if (!TextUtils.isEmpty(currentPrice)) {
                double currentPriceDouble = Double.parseDouble(currentPrice);

                priceRange = BigDecialUtils.toFixedString(0, currentPriceDouble * 0.8) + "-" + BigDecialUtils.toFixedString(0, currentPriceDouble * 1.2) + "元";
            }
        }

        if (!TextUtils.isEmpty(priceRange)) {
            mDropDownMenu.setTabText(0, priceRange);
        }
    }

    private void resetMenuTitle() {
        setMenuTitle("");
    }

    /**
     * An empty title falls back to the sale or rent string bound from resources, chosen by
     * bizType.
     */
    private void setMenuTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "SALE".equals(bizType) ? saleTitleString : rentTitleString;
        }
        showSimpleTitle(title);
    }

    @Override
    protected String getAnalyticsPageName() {
        return "SALE".equals(bizType) ? saleTitleString : rentTitleString;
    }

    @Override
    protected void loadFirstPage() {
        loadData();
    }

    /**
     * bizType and gardenId change only when their extra is non-empty, so they keep their defaults
     * otherwise. currentPrice, lat, lng and className are overwritten even when the extra is
     * missing, which sets them to null.
     */
    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        String biz = getIntent().getStringExtra("bizType");
        if (!TextUtils.isEmpty(biz)) {
            bizType = biz;
        }
        currentPrice = getIntent().getStringExtra("currentPrice");
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        String gardenName = getIntent().getStringExtra("gardenId");
        if (!TextUtils.isEmpty(gardenName)) {
            gardenId = gardenName;
        }
        className = getIntent().getStringExtra("className");
    }

    /**
     * The list adapter and the menu adapter are both created here with the current bizType. The
     * cast is needed because menuAdapter is held as its base type, and search is only called on
     * NearHouseDropMenuAdapter.
     */
    @Override
    protected void initData() {
        super.initData();
        HouseListAdapter houseListAdapter = new HouseListAdapter<>(this, bizType);
        adapter = houseListAdapter;
        ptrListView.setAdapter(houseListAdapter);
        menuAdapter = new NearHouseDropMenuAdapter(this, menuTitles);
        ((NearHouseDropMenuAdapter) menuAdapter).search(this.bizType);
        mDropDownMenu.setMenuAdapter(menuAdapter, false);
        resetMenuTitle();
    }

    /**
     * Null filter fields are still put into the map, and CollectionUtil.toParamMap converts it for
     * the request. The order of puts decides which value wins for a shared key.
     */
    @Override
    protected void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPrice", currentPrice);
        params.put("t", typeParam);
        params.put("r", ratioParam);
        params.put("g", featureParam);
        params.put("a", areaParam);
        params.put("region", region);
        params.put("b", houseType);
        params.put("p", price);
        params.put("o", sortOrder);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("bizType", bizType);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("currentPage", String.valueOf(page));
        params.put("keyword", keyWord);
        params.put("excludeRoomIds", loupanId);
        // The "more" panel result is merged after the individual fields, so its keys replace them.
        // For example, a panel value "a"="x" replaces areaParam.
        if (this.params != null) {
            params.putAll(this.params);
        }
        // gardenId is put last, so no entry in params can override it.
        params.put("gardenId", gardenId);
        OkHttpUtils.get().url(IUrlRes.getNearHouseListUrl())
                .params(CollectionUtil.toParamMap(params))
                .build()
                .execute(new Callback<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                    // A transport or parse failure shows the network error view; the exception is
                    // only printed and logged.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showNetworkError();
                        e.printStackTrace();
                        Logger.d("失败啦....." + e.toString());
                    }

                    @Override
                    public QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as a string, and Gson uses a TypeToken so the
                        // nested generic list type is kept.
                        String jsonString = response.body().string();
                        QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> jsonResult = new Gson().fromJson(jsonString, new TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                        }.getType());
                        return jsonResult;
                    }

                    @Override
                    public void onResponse(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> result, int id) {
                        // stopLoading runs before the status check, so loading ends on every
                        // response. Any exception thrown inside handleResult is shown as a network
                        // error.
                        try {
                            stopLoading();
                            // Only a non-null result with status "C0000" counts as a page;
                            // anything else shows the error view.
                            if (result != null && "C0000".equals(result.getStatus())) {
                                handleResult(result);
                            } else {
                                showNetworkError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showNetworkError();
                        }
                    }
                });
    }

    /**
     * Sets the price tab label once the filter data has loaded.
     */
    @Override
    protected void onFilterLoaded() {
        updatePriceMenu();
    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            @Override
            public void onFilterDone(int position, String title, String data) {
                // The "不限" choice is stored as an empty string, so that filter is sent empty.
                if ("不限".equals(data)) {
                    data = "";
                }
                // Tab 0 clears currentPrice so the reference range is no longer sent alongside the
                // chosen price. Tabs other than 0 and 1 change no field and only relabel through
                // applyFilter.
                switch (position) {
                    case 0: // 售价
                        currentPrice = "";
                        price = data;
                        break;
                    case 1: // 户型
                        houseType = data;
                        break;
                    default:
                        break;
                }
                Logger.d("二手房 houseType " + houseType + " price " + price);
                applyFilter(position, title);
            }

            @Override
            public <T> void onFilterMoreDone(int position, T data, int countMore) {
                // The four keys are blanked first, so an option cleared in the new selection ends
                // up empty after putAll rather than keeping its old value.
                filterParams.put("a", "");
                filterParams.put("t", "");
                filterParams.put("g", "");
                filterParams.put("r", "");
                Map<FilterMoreEnum, List<FilterBean>> tmpParams = (Map<FilterMoreEnum, List<FilterBean>>) data;

                // The inherited params map is replaced by the built map, and loadData later merges
                // it over the individual fields.
                params = ParamFactory.buildParams(tmpParams);
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        Logger.d("更多 ...Key = " + key + "  Value = " + value);
                    }
                }
                filterParams.putAll(params);
                String filterName = mDropDownMenu.getCurrentTitle();
                // The current tab title gets the countMore value wrapped by the two affixes, and
                // the tab is marked active only when countMore is above 0.
                String badge = TextHelper.formatWithAffixes(String.valueOf(countMore), ")", "(");
                filterName += badge;
                mDropDownMenu.setCurrentTabText(filterName, countMore > 0);
                applyFilter(position, filterName);
            }

            @Override
            public <T> void onFilterOrderby(T data) {
                // A null selection is ignored. Otherwise the chosen value becomes sortOrder, which
                // loadData sends as "o", and clearFilter follows.
                FilterBean filterBean = (FilterBean) data;
                if (filterBean != null) {
                    sortOrder = filterBean.getValue();
                    clearFilter();
                }
            }
        });

    }

    /**
     * The item is cast to SecondhandDetailBean, and its id is passed as the loupanId extra
     * together with bizType to the detail screen.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        BaseHouseInfoBean item = (SecondhandDetailBean) adapterView.getAdapter().getItem(i);
        if (item != null) {
            Intent intent = new Intent(this, QFHouseDetailActivity.class);
            intent.putExtra("loupanId", item.getId());
            intent.putExtra("bizType", bizType);
            startActivity(intent);
        }
    }


    /**
     * maxPage is taken from pageCount. An empty or null list shows the empty view and skips
     * updateData. A null getResult() throws here, which the try in onResponse turns into the
     * network error view.
     */
    private void handleResult(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> result) {
        List<SecondhandDetailBean> list = result.getResult().getList();
        maxPage = result.getResult().getPageCount();
        if (list == null || list.size() == 0) {
            valtavanFrameLayout.showEmptyView();
        } else {
            updateData(list);
        }
    }

}
