/*
 * Shows the title and content passed as extras by the receive page and closes when confirm is
 * pressed. When destroyed, it posts PreferenceStatusEvent(true) on the default EventBus so that
 * subscribers learn the offer was received. Because the post is in onDestroy, it fires however the
 * page is left: by the confirm button, by back, or by the system destroying it.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.event.PreferenceStatusEvent;
import com.valtavan.baselibrary.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * description：领取优惠成功
 */
public class NewHouseReceiveSuccessActivity extends MyBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_house_receive_success);
        ButterKnife.bind(this);

        // Missing extras give null, which leaves the views empty.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        tvTitle.setText(title);
        tvContent.setText(content);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The event is posted after super.onDestroy, on every destruction of this page, including
        // ones that do not follow a user action.
        EventBus.getDefault().post(new PreferenceStatusEvent(true));
    }

    @Override
    protected String getPageTitle() {
        return "领取新房优惠成功页面";
    }
}
