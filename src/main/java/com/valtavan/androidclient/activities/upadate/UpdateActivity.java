/*
 * Shows the update details passed in and acts on the user's choice. The update button starts a
 * download or opens the link through AppUpdateManager, and every other clickable view records a
 * skip for the day; both paths then finish the screen.
 */
package com.valtavan.androidclient.activities.upadate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.qfangpalm.databinding.QfActivityUpdateBinding;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.update.AppUpdateManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 版本更新提示：显示新版本的版本号、时间和升级说明；“立即更新”下载或打开下载地址，“以后再说”当天不再提示
 */
public class UpdateActivity extends MyBaseActivity implements View.OnClickListener {

    private QfActivityUpdateBinding binding;
    private UpdateInfoModel updateInfo;

    @Override
    protected String getScreenName() {
        return "版本更新";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QfActivityUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The UpdateInfoModel comes as a Serializable extra named object; without it, the screen
        // closes at once.
        updateInfo = (UpdateInfoModel) getIntent().getSerializableExtra("object");
        if (updateInfo == null) {
            finish();
            return;
        }
        // A null or empty version shows the label alone.
        binding.tvVersion.setText("最新版本：" + (TextUtils.isEmpty(updateInfo.getVersion()) ? "" : updateInfo.getVersion()));
        // The date is taken as epoch milliseconds and shown only when positive; 0 leaves the date
        // text as the layout has it.
        if (updateInfo.getDate() > 0) {
            binding.tvDate.setText("更新时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(updateInfo.getDate())));
        }
        binding.tvContent.setText(updateInfo.getIllustrate());
        binding.btnUpdate.setText("立即更新");
        binding.btnForgive.setText("以后再说");
        binding.btnUpdate.setOnClickListener(this);
        binding.btnForgive.setOnClickListener(this);
        binding.tvForgive.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btnUpdate is the only view that updates; btnForgive, tvForgive and ivBack all fall to
        // the skip branch.
        if (v == binding.btnUpdate) {
            AppUpdateManager updateManager = AppUpdateManager.getInstance(getApplicationContext());
            // isLocalDownload chooses between an in-app download of the address, titled with the
            // app name and described by the update notes, and handing the address to
            // openUpdateUrl.
            if (updateInfo.getIsLocalDownload()) {
                updateManager.startDownload(updateInfo.getAndroidVersionUrl(), getString(com.android.qfangpalm.R.string.app_name),
                        updateInfo.getIllustrate());
            } else {
                updateManager.openUpdateUrl(updateInfo.getAndroidVersionUrl());
            }
            finish();
        } else {
            // 忽略本次更新：当天不再检查
            MySharedPreferences.saveBoolean(this, Utils.DateUtils.getDateCacheKey(), true);
            finish();
        }
    }
}
