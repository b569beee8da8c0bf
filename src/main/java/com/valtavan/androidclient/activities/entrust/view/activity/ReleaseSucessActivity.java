/*
 * Fills a fixed success page from its layout binding and two extras. The saas flag decides whether
 * the group is shown, and a non-empty phone number becomes a line that dials it when tapped. The
 * confirm button opens the entrust list and closes this page, so going back from the list does not
 * return here.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.qfangpalm.databinding.ActivityEntrustReleaseSucessBinding;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.MyEntrustListActivity;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;

/**
 * 委托提交成功页. Extras: "saasPattern6_0" (the entrust went to the SaaS flow, which shows the
 * booking group) and "phone_number" (客服电话, shown and dialled when present).
 */
public class ReleaseSucessActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEntrustReleaseSucessBinding binding = ActivityEntrustReleaseSucessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra defaults to false, which hides the group.
        boolean saasPattern = getIntent().getBooleanExtra("saasPattern6_0", false);
        final String phoneNumber = getIntent().getStringExtra("phone_number");

        binding.toolbar.setTitleText("发布成功");
        binding.toolbar.setOnBackClickListener(this::finish);
        binding.titleText.setText("您的委托已成功提交！！");
        binding.titleContentText.setText("客服会在工作时间2小时内给您回电，请耐心等待并保持电话畅通！您也可以进入用户中心实时查看和管理委托信息！");
        binding.group.setVisibility(saasPattern ? View.VISIBLE : View.GONE);
        // Null and empty both count as no number; the line is then hidden instead of showing an
        // empty label.
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding.connectInfoText.setVisibility(View.VISIBLE);
            binding.connectInfoText.setText("客服电话：" + phoneNumber);
            binding.connectInfoText.setOnClickListener(v -> CallPhoneManager.dialPhone(activity, phoneNumber));
        } else {
            binding.connectInfoText.setVisibility(View.GONE);
        }
        binding.confirmButton.setText("查看我的委托");
        binding.confirmButton.setOnClickListener(v -> {
            startActivity(new Intent(activity, MyEntrustListActivity.class));
            // finish after startActivity takes this page off the back stack.
            finish();
        });
    }

    @Override
    protected String getPageTitle() {
        return "委托成功";
    }
}
