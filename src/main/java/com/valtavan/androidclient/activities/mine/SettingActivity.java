/*
 * Builds the settings screen from a view-binding class, wires its rows to one click handler, and
 * refreshes the logout row each time the screen resumes. onClick compares the clicked view with
 * the binding's row views. Depending on the row, it opens another screen, clears caches, or drops
 * the cached login user and closes.
 */
package com.valtavan.androidclient.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.qfangpalm.databinding.ActivitySettingBinding;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * 设置：消息通知、清除缓存、隐私协议、当前版本、退出登录（调试环境另有服务器地址设置）
 */
public class SettingActivity extends MyBaseActivity implements View.OnClickListener {

    private ActivitySettingBinding binding;

    @Override
    protected String getScreenName() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the binding and setting its root must come first, because later lines and
        // onResume read the binding's fields.
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.commonToolbar.setTitleText("设置");
        binding.commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        binding.tvVersion.setText("v" + Utils.AppInfoUtils.getVersionName(this));
        // The debug group is always hidden here; nothing in this class makes it visible again.
        binding.gpDebug.setVisibility(View.GONE);
        binding.tvNotification.setOnClickListener(this);
        binding.tvDeleteCache.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
        binding.tvHostSet.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo user = CacheManager.getUserInfo();
        // Checked on every resume, not just in onCreate, so the row is up to date after returning
        // from another screen. With no cached user the row is hidden.
        binding.tvLogout.setVisibility(user != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference with the binding's fields, so only the views registered
        // in onCreate reach a branch.
        if (v == binding.tvNotification) {
            startActivity(new Intent(this, NotificationSettingActivity.class));
        } else if (v == binding.tvDeleteCache) {
            DataCleanManager.clearInternalCache(this);
            DataCleanManager.clearExternalCache(this);
            NToast.shortToast(this, "缓存已清除");
        } else if (v == binding.tvProtocol) {
            QFWebViewActivity.launchUrl(this, "隐私协议", IUrlRes.getPrivacyProtocolUrl());
        } else if (v == binding.tvHostSet) {
            startActivity(new Intent(this, HostSettingActivity.class));
        } else if (v == binding.tvLogout) {
            // Logging out is local: it removes the cached user under LOGIN_USER, shows a toast and
            // finishes. No server call is made here.
            CacheManager.removeCache(CacheManager.Keys.LOGIN_USER);
            NToast.shortToast(this, "已退出登录");
            finish();
        }
    }
}
