/*
 * Shows the current price in an editable field. On confirm it sends the new price, dataSource and
 * the typed reason to the price-change URL through EntustOperatePresenter. The presenter reports
 * back through EntrustOperateDialogImpl callbacks. Only the price-change pair acts on this page:
 * success shows a toast and closes it, and failure shows a toast and stays. The other four
 * callbacks do nothing here.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.qfangpalm.databinding.ActivityModifyPriceBinding;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.impl.EntrustOperateDialogImpl;
import com.valtavan.androidclient.activities.entrust.presenter.EntustOperatePresenter;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import java.util.HashMap;
import java.util.Map;

/**
 * 委托改价: the owner asks for a new price of an opened entrust, with a reason. Extras: "entrustId",
 * "dataSource", "bizType" (SALE prices in 万, RENT in 元/月), "bizTypeStr" and the current "price".
 */
public class ModifyPriceActivity extends MyBaseActivity implements EntrustOperateDialogImpl {

    private ActivityModifyPriceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final String entrustId = getIntent().getStringExtra("entrustId");
        final String dataSource = getIntent().getStringExtra("dataSource");
        final String bizType = getIntent().getStringExtra("bizType");
        binding.commonToolbar.setTitleText("要求改价");
        binding.commonToolbar.setOnBackClickListener(this::finish);
        // Any bizType other than exactly "SALE", null included, gets the rent unit.
        binding.tvWan.setText("SALE".equals(bizType) ? "万" : "元/月");
        binding.etPrice.setText(getIntent().getStringExtra("price"));
        // The presenter gets this activity, so its results arrive in the callbacks below.
        final EntustOperatePresenter presenter = new EntustOperatePresenter(this);
        binding.btnConfirm.setOnClickListener(v -> {
            String price = binding.etPrice.getText().toString();
            // Only an empty field is rejected; otherwise the text goes into the URL as typed.
            if (TextUtils.isEmpty(price)) {
                NToast.show(activity, "请输入委托价格");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("dataSource", dataSource);
            params.put("reason", binding.etReason.getText().toString());
            // The price is built into the base URL, with null as the third argument, and UrlUtils
            // appends dataSource and reason as extra parameters.
            presenter.requestPriceChange(UrlUtils.appendParams(
                    IUrlRes.getModifyEntrustPriceUrl(bizType, entrustId, null, price), params));
        });
    }

    @Override
    public void onPriceChangeSuccess(String msg) {
        NToast.show(activity, msg);
        finish();
    }

    @Override
    public void onPriceChangeFailed(String msg) {
        NToast.show(activity, msg);
    }

    @Override
    public void onRecoverSuccess(String msg) {
    }

    @Override
    public void onRecoverFailed(String msg) {
    }

    @Override
    public void onCancelSuccess(String msg) {
    }

    @Override
    public void onCancelFailed(String msg) {
    }

    @Override
    protected String getPageTitle() {
        return "委托改价";
    }
}
