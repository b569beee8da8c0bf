/*
 * Shows one deal, either at once from the "deal" extra or after fetching it by id and city.
 * showDeal is the single place that fills the views, so both paths look the same. It fills the
 * header texts, binds the signing steps to the list view with a QuickAdapter, and shows a dial
 * button only when the deal has a broker with a phone number. A failed or empty fetch leaves the
 * page blank and shows a toast.
 */
package com.valtavan.androidclient.activities.mine.myDealRecord;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.qfangpalm.R;
import com.android.qfangpalm.databinding.ActivityMyDealDetailsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.MyDealBean;
import com.valtavan.baselibrary.model.mine.MyDealDetailFlowBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 交易详情：the deal's house, status and its signing steps, and a button that calls the deal's
 * broker. Opened with the deal itself ("deal", from MyDealsActivity) or with its "id" and "city"
 * (from a TRANSACTION push), in which case the deal is loaded.
 */
public class MyDealDetailActivity extends MyBaseActivity {
    private ActivityMyDealDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyDealDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A passed deal takes precedence; the id and city extras are only read when it is absent.
        MyDealBean deal = (MyDealBean) getIntent().getSerializableExtra("deal");
        if (deal != null) {
            showDeal(deal);
        } else {
            loadDeal(getIntent().getStringExtra("id"), getIntent().getStringExtra("city"));
        }
    }

    @Override
    protected String getActivityTitle() {
        return "交易详情";
    }

    private void loadDeal(String id, String city) {
        // With no id there is nothing to fetch, so the screen closes instead of staying blank.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        OkHttpUtils.get().url(IUrlRes.getMyDealDetailUrl())
                .addParams("id", id)
                .addParams("city", city == null ? "" : city)
                .build()
                .execute(new Callback<QFJSONResult<MyDealBean>>() {
                    @Override
                    public QFJSONResult<MyDealBean> parseNetworkResponse(Response response, int requestId) throws Exception {
                        // The whole body is parsed with Gson, and the anonymous TypeToken keeps
                        // the nested generic type QFJSONResult<MyDealBean> for it.
                        return new Gson().fromJson(response.body().string(),
                                new TypeToken<QFJSONResult<MyDealBean>>() {
                                }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        NToast.shortToast(self, "加载失败");
                    }

                    @Override
                    public void onResponse(QFJSONResult<MyDealBean> response, int requestId) {
                        // All three checks must hold: a succeeded response whose result is null
                        // still counts as a failure.
                        if (response != null && response.isSucceed() && response.getResult() != null) {
                            showDeal(response.getResult());
                        } else {
                            NToast.shortToast(self, "加载失败");
                        }
                    }
                });
    }

    private void showDeal(MyDealBean deal) {
        binding.llDealDeatil.titleText.setText(deal.getBuildName());
        binding.llDealDeatil.addressText.setText(deal.getAddress());
        binding.llDealDeatil.statusText.setText(deal.getProcessStatus());
        // The view named for the property company shows getFormatStatus(), the same pairing as
        // tv_property_company in the list row.
        binding.llDealDeatil.propertyCompanyText.setText(deal.getFormatStatus());
        binding.llDealDeatil.saleTimeText.setText(deal.getCreateTime());
        // A null step list leaves the list view without an adapter, so no steps are shown.
        if (deal.getStepList() != null) {
            binding.listview.setAdapter(new QuickAdapter<MyDealDetailFlowBean>(this, R.layout.qf_item_my_deal_detail_flow, deal.getStepList()) {
                @Override
                protected void convert(BaseAdapterHelper helper, MyDealDetailFlowBean item) {
                    helper.setText(R.id.tvFlowName, item.getName());
                    helper.setText(R.id.tvFlowContent, item.getFomartFlowContent());
                    helper.setText(R.id.tv_status, item.getDealStatus());
                    helper.setText(R.id.tv_sale_time, item.getDealTime());
                }
            });
        }
        // Final so that the click listener below can read it.
        final BrokerBean broker = deal.getApiBroker();
        // The button shows only for a broker with a non-empty phone. A missing broker, or a phone
        // of "", hides it.
        if (broker != null && !TextUtils.isEmpty(broker.getPhone())) {
            binding.btnShowContacts.setVisibility(View.VISIBLE);
            binding.btnShowContacts.setText("联系经纪人 " + broker.getName());
            binding.btnShowContacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                    // placed and no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + broker.getPhone())));
                }
            });
        } else {
            binding.btnShowContacts.setVisibility(View.GONE);
        }
    }
}
