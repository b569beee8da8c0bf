/*
 * Lists the logged-in user's deals. loadDeals requests them for userInfo's id and puts the result
 * into the adapter, and a tap hands the tapped deal to the detail screen as the "deal" extra, so
 * that screen needs no second request. The empty text appears on a network error, a failed
 * response or an empty list. Without a logged-in user the screen opens login and closes before any
 * request.
 */
package com.valtavan.androidclient.activities.mine.myDealRecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.MyDealBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的交易：the logged-in user's deals with their signing progress; a tap opens the deal's
 * detail (MyDealDetailActivity, given the deal as "deal"). The personal centre's 交易查询 opens it
 * by its route, for a user with a bound phone.
 */
@Route(path = "/personal/transaction/list", extras = 8002)
public class MyDealsActivity extends MyBaseActivity {
    /**
     * Created empty and filled only by replaceAll in loadDeals.
     */
    private QuickAdapter<MyDealBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_deals);
        ListView listView = (ListView) findViewById(R.id.lv_my_deals);
        // Built without a data list; convert fills one row's texts from its deal.
        adapter = new QuickAdapter<MyDealBean>(this, R.layout.qf_item_my_deal) {
            @Override
            protected void convert(BaseAdapterHelper helper, MyDealBean item) {
                helper.setText(R.id.tv_title, item.getBuildName());
                helper.setText(R.id.tv_address, item.getAddress());
                helper.setText(R.id.tv_status, item.getProcessStatus());
                helper.setText(R.id.tv_property_company, item.getFormatStatus());
                helper.setText(R.id.tv_sale_time, item.getCreateTime());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's deal is taken from the list view's adapter by position.
                MyDealBean deal = (MyDealBean) parent.getAdapter().getItem(position);
                if (deal != null) {
                    Intent intent = new Intent(self, MyDealDetailActivity.class);
                    // Passed as a Serializable extra, which MyDealDetailActivity reads back with
                    // getSerializableExtra.
                    intent.putExtra("deal", deal);
                    startActivity(intent);
                }
            }
        });
        loadDeals();
    }

    @Override
    protected String getActivityTitle() {
        return "我的交易";
    }

    private void loadDeals() {
        // userInfo comes from the base class, and null means no logged-in user. Login is started
        // and this screen finished, so the list never shows without a user.
        if (userInfo == null) {
            startLogin();
            finish();
            return;
        }
        OkHttpUtils.get().url(IUrlRes.getMyDealListUrl())
                .addParams("userId", userInfo.getId())
                .build()
                .execute(new Callback<QFJSONResult<List<MyDealBean>>>() {
                    @Override
                    public QFJSONResult<List<MyDealBean>> parseNetworkResponse(Response response, int id) throws Exception {
                        return new Gson().fromJson(response.body().string(),
                                new TypeToken<QFJSONResult<List<MyDealBean>>>() {
                                }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        NToast.shortToast(self, "加载失败");
                        showEmpty(true);
                    }

                    @Override
                    public void onResponse(QFJSONResult<List<MyDealBean>> response, int id) {
                        // A failed response is treated like a missing list.
                        List<MyDealBean> deals = response != null && response.isSucceed() ? response.getResult() : null;
                        // A null list leaves the rows untouched; since loading only happens in
                        // onCreate, they are still empty then.
                        if (deals != null) {
                            adapter.replaceAll(deals);
                        }
                        // Success with an empty list clears the rows via replaceAll and also shows
                        // the empty text.
                        showEmpty(deals == null || deals.isEmpty());
                    }
                });
    }

    private void showEmpty(boolean empty) {
        findViewById(R.id.tv_my_deals_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
