/*
 * Shows the user's subscribed new houses a page at a time, inside a ValtavanFrameLayout that
 * switches between loading, error, empty and content views. loadPage fetches currentPage and
 * advances it only on success. The adapter's load-more listener calls loadPage again, so it asks
 * for the next page, and after a failure it asks for the same page again. Tapping a row opens the
 * new house detail; the delete button of the swipe menu sends a remove request, and on success the
 * row is dropped locally without a reload.
 */
package com.valtavan.androidclient.activities.mine.subscription;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlHelperQF;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 楼盘订阅: the new houses the user asked to be told about (user/newhouseNotice/list), page by
 * page; a row opens the new house, its swipe menu's 取消订阅 removes it (user/newhouseNotice/remove).
 */
@Route(path = "/personal/newhouse/subscriptions", extras = 8001)
public class SubscriptionsOfNewHouseActivity extends MyBaseActivity {
    private static final int PAGE_SIZE = 20;

    private ValtavanFrameLayout frameLayout;
    private SubscriptionsOfNewHouseAdapter adapter;
    /**
     * The 1-based page that the next loadPage call asks for. It stays 1 until the first page
     * succeeds, which is how onResponse tells a fresh list from a page to append.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions_of_new_house);
        frameLayout = (ValtavanFrameLayout) findViewById(R.id.qfangframelayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubscriptionsOfNewHouseAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            NewHouseDetailBean item = adapter.getItem(position);
            // The row's id goes as loupanId and its city as temp_data_source, both taken from the
            // tapped bean.
            ARouter.getInstance().build("/newhouse/detail").withString("loupanId", item.getId())
                    .withString("temp_data_source", item.getCity()).navigation();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.btn_delete) {
                cancelSubscription(position);
            }
        });
        // Each time the list reaches its end, the adapter calls loadPage, which uses currentPage
        // as it has already been advanced.
        adapter.setOnLoadMoreListener(this::loadPage, recyclerView);
        // The loading view stays up until the first response shows the list, the empty view or the
        // error view.
        frameLayout.showLoadingView();
        loadPage();
    }

    @Override
    protected String getActivityTitle() {
        return "楼盘订阅";
    }

    private void loadPage() {
        String url = UrlHelperQF.create("/" + IUrlRes.NEWHOUSE_NOTICE_LIST_PATH).addParam("currentPage", String.valueOf(currentPage))
                .addParam("pageSize", String.valueOf(PAGE_SIZE)).buildDefaultFilteredUrl();
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<CommonResponseModel<NewHouseDetailBean>>>() {
            @Override
            public QFJSONResult<CommonResponseModel<NewHouseDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(response.body().string(),
                        new TypeToken<QFJSONResult<CommonResponseModel<NewHouseDetailBean>>>() {
                        }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                onLoadFailed("网络开了小差，点击重试");
            }

            @Override
            public void onResponse(QFJSONResult<CommonResponseModel<NewHouseDetailBean>> response, int id) {
                // A missing body, a failed status and a null result are all treated as failures.
                // currentPage is not advanced here, so the next attempt asks for the same page.
                if (response == null || !response.isSucceed() || response.getResult() == null) {
                    onLoadFailed(response != null ? response.getMessage() : "数据解析错误");
                    return;
                }
                CommonResponseModel<NewHouseDetailBean> page = response.getResult();
                // Page 1 replaces the adapter's data. Later pages append, and a later page whose
                // list is null adds nothing.
                if (currentPage == 1) {
                    adapter.setNewData(page.getList());
                } else if (page.getList() != null) {
                    adapter.addData(page.getList());
                }
                // Example: with pageCount 3, pages 1 and 2 end with loadMoreComplete so the footer
                // can load again, and page 3 calls loadMoreEnd to mark the list as finished.
                if (currentPage < page.getPageCount()) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(true);
                }
                // Advanced only after the page has been handed to the adapter, so it always holds
                // the next page to request.
                currentPage++;
                showListOrEmpty();
            }
        });
    }

    private void onLoadFailed(String message) {
        // The full error view appears only when no rows are shown. When rows are already on
        // screen, the failure goes to the load-more footer and the loaded rows stay visible.
        if (adapter.getData().isEmpty()) {
            frameLayout.showErrorView(message);
        } else {
            adapter.loadMoreFail();
        }
    }

    private void showListOrEmpty() {
        if (adapter.getData().isEmpty()) {
            frameLayout.showEmptyView("您还没有订阅楼盘");
        } else {
            frameLayout.showContentView();
        }
    }

    private void cancelSubscription(final int position) {
        // The bean is captured now and found again with indexOf when the reply arrives, because
        // pages may be added or rows removed in between, and position could then point at another
        // row.
        NewHouseDetailBean item = adapter.getItem(position);
        String url = UrlHelperQF.create("/" + IUrlRes.NEWHOUSE_NOTICE_REMOVE_PATH).addParam("gardenId", item.getId()).buildDefaultFilteredUrl();
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(response.body().string(), new TypeToken<QFJSONResult<Object>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.shortToast(self, "取消订阅失败");
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                if (response != null && response.isSucceed()) {
                    // The open swipe menu is closed and openPosition is cleared before the row is
                    // removed, since removing the row shifts the positions of the rows after it.
                    adapter.closeOpenMenu();
                    adapter.openPosition = -1;
                    int index = adapter.getData().indexOf(item);
                    // A negative index means the row is no longer in the data, so nothing is
                    // removed.
                    if (index >= 0) {
                        adapter.remove(index);
                    }
                    // Removing the last row switches the screen to the empty view.
                    showListOrEmpty();
                } else {
                    NToast.shortToast(self, response != null ? response.getMessage() : "取消订阅失败");
                }
            }
        });
    }
}
