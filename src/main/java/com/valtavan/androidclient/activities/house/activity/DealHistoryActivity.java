/*
 * Shows a paged list of past deals for a place given by a SearchTypeEnum and an id, under a title
 * built from the passed name. startHistoryActivity opens this screen directly when cached user
 * info exists, and otherwise opens LoginActivity with the same extras. initView reads those extras
 * and makes the first request. Pull-to-refresh resets currentPage to 1, and load-more requests
 * again until the page cap is reached. Each request goes through getHistoryRecord, whose callback
 * parses the JSON with Gson and then either appends the list to the adapter or shows the empty or
 * error view.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BasePtrPullToResfrshActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.activities.house.activity.Adapter.DealHistoryAdapter;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.entity.DealHistory;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：成交记录Activity
 */
public class DealHistoryActivity extends BasePtrPullToResfrshActivity {
    /**
     * These hold the raw intent extras. type holds the enum constant's name and stays null when no
     * SearchTypeEnum was passed, in which case getHistoryRecord sends neither id nor type.
     */
    private String id;
    private String type;
    private String name;
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.qf_deal_history_activity;
    }

    @Override
    protected View getListView() {
        return ptrListView;
    }

    @Override
    protected void refreshListview() {
        // Resetting to page 1 before fetching makes a refresh request the first page again instead
        // of continuing from the last loaded page.
        currentPage = 1;
        getHistoryRecord();
    }

    @Override
    protected void onLoadMoreListView() {
        // Requests are allowed only while currentPage is at most 5; past that, footer text
        // replaces the network call. The text says there are no more records when the adapter
        // holds fewer than 100 rows (for example 87), and states the 100-row limit when it holds
        // 100 or more.
        if (currentPage <= 5) {//最多显示5页
            getHistoryRecord();
        } else {
            TextView view = (TextView) loadMoreListViewContainer.findViewById(R.id.cube_views_load_more_default_footer_text_view);
            if (view != null) {
                if (listAdapter.getCount() < 100) {
                    view.setText("- 无更多记录 -");
                } else {
                    view.setText("- 最多显示100条成交记录 -");
                }
                loadMoreListViewContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    protected String getScreenName() {
        return "历史成交";
    }

    private void initView() {
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        // The search type travels as a Serializable under "object". Its name() string, such as
        // "CITY", is the value the request sends as type.
        SearchTypeEnum searchTypeEnum = (SearchTypeEnum) intent.getSerializableExtra("object");
        if (searchTypeEnum != null) {
            type = searchTypeEnum.name();
        }
        TextView tvName = (TextView) findViewById(R.id.name);
        // An empty or missing name leaves only the default title; otherwise the name is put in
        // front, giving "<name>历史成交".
        tvName.setText(TextUtils.isEmpty(name) ? "历史成交" : name + "历史成交");
        ptrListView = (ListView) findViewById(R.id.listview);
        listAdapter = new DealHistoryAdapter(this, true);
        ptrListView.setAdapter(listAdapter);
        // The first page loads here, after the adapter is attached, so the callback always has an
        // adapter to append to.
        getHistoryRecord();
    }

    private void getHistoryRecord() {
        String reqUrl = getXPTAPP().urlRes.getSellHouseHistoryDeal();
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(type)) {
            // For example, with type CITY the query carries currentPage, pageSize and type=CITY;
            // with any other type it also carries id.
            if (!SearchTypeEnum.CITY.name().equalsIgnoreCase(type)) {//不是城市查询加id字段，是城市查询不加
                params.put("id", id);
            }
            params.put("type", type);
        }
        String spliceUrl = UrlUtils.appendParams(reqUrl, params);
        OkHttpUtils
                .get()
                .url(spliceUrl)
                .build()
                .execute(new Callback<ReturnResult<CommonResponseModel<DealHistory>>>() {
                    @Override
                    public ReturnResult<CommonResponseModel<DealHistory>> parseNetworkResponse(Response response, int id) throws Exception {
                        // TypeToken keeps the full nested generic type, which a plain class
                        // literal would lose to erasure. This lets Gson build the DealHistory
                        // items inside the ReturnResult and CommonResponseModel wrappers.
                        Type type = new TypeToken<ReturnResult<CommonResponseModel<DealHistory>>>() {
                        }.getType();
                        return GsonUtils.transform(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showErrorView();
                    }

                    @Override
                    public void onResponse(ReturnResult<CommonResponseModel<DealHistory>> response, int id) {
                        // requestComplete runs before the result is inspected, so the refresh or
                        // load-more state ends whether or not data arrived.
                        requestComplete();
                        try {
                            // A null response, result or list counts as no data and shows the
                            // empty view without touching the adapter. pageCount is only updated
                            // from a complete result.
                            if (response != null && response.getResult() != null && response.getResult().getList() != null) {
                                pageCount = response.getResult().getPageCount();
                                adapterAddList(response.getResult().getList());
                            } else {
                                valtavanFrameLayout.showEmptyView();
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            showErrorView();
                        }
                    }
                });
    }

    /**
     * 跳转历史成交页
     *
     * @param type //历史成交字段key
     * @param id   //楼盘id
     * @param name //楼盘名称
     */
    public static void startHistoryActivity(Context context, SearchTypeEnum type, String id, String name) {
        // The cached user object decides which screen opens. Both branches put the same three
        // extras under the keys that initView reads.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo != null) {
            Intent intent = new Intent(context, DealHistoryActivity.class);
            intent.putExtra("object",type);
            intent.putExtra("id",id);
            intent.putExtra("name",name);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            // LoginActivity receives this class's full name under "from", together with the
            // original extras.
            intent.putExtra("from", DealHistoryActivity.class.getName());
            intent.putExtra("object",type);
            intent.putExtra("id",id);
            intent.putExtra("name",name);
            context.startActivity(intent);
        }
    }
}
