/*
 * Shows the review result of a self-recommendation for a listing. onCreate binds the views, then
 * initData reads the launch extras and asks EntrustPresenter for the record with this activity as
 * callback. onSuccess fills the status icon, texts and times, and only then installs the edit and
 * view-house click handlers. A failed request shows a toast and leaves the screen as inflated.
 */
package com.valtavan.androidclient.activities.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.model.entrust.SelfRecommendBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

import java.util.HashMap;
import java.util.Map;

public class RecommendOneSelfResultActivity extends MyBaseActivity implements QFRequestCallBack {
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolBar;
    @BindView(com.android.qfangpalm.R.id.iv_result)
    ImageView ivResult;
    @BindView(com.android.qfangpalm.R.id.tv_result)
    TextView tvResult;
    @BindView(com.android.qfangpalm.R.id.layout_result)
    LinearLayout layoutResult;
    @BindView(com.android.qfangpalm.R.id.tv_reason)
    TextView tvReason;
    @BindView(com.android.qfangpalm.R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(com.android.qfangpalm.R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(com.android.qfangpalm.R.id.tv_read_time)
    TextView tvReadTime;

    /**
     * Filled from the launch Intent in initData and read again later by the click handlers;
     * entrustId is not sent in the request but is passed on to the edit screen.
     */
    private String entrustId, houseId, publishId, bizType, city;
    private boolean flag = false;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected String getPageTitle() {
        return "委托自荐页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_recommend_oneself_see);
        // Binding must come before initData, which touches commonToolBar at once; the callbacks
        // also write to bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing extra gives null, and the HashMap below accepts null values, so the request is
        // still sent.
        entrustId = intent.getStringExtra("entrustId");
        houseId = intent.getStringExtra("houseId");
        publishId = intent.getStringExtra("publishId");
        city = intent.getStringExtra("city");
        bizType = getIntent().getStringExtra("bizType");
        // The activity is passed both as context and as the QFRequestCallBack that receives
        // onStart, onSuccess and onFailure.
        EntrustPresenter presenter = new EntrustPresenter(this, this);
        Map<String, String> param = new HashMap<>();
        param.put("bizType", bizType);
        param.put("houseId", houseId);
        param.put("city", city);
        param.put("publishId", publishId);
        // Request code 0 is the only request made here, so the callbacks never check requestCode.
        presenter.getSelfRecommend(param, 0);
    }


    @Override
    public void onStart(int requestCode) {
        // The presenter calls this for a successful reply with no result, not when the request begins.
        NToast.show(activity, "请求失败");
    }

    @Override
    public <T> void onSuccess(int requestCode, T result) {
        // A null result leaves every view and both buttons as inflated, with no listeners set.
        if (result == null) {
            return;
        }
        // The cast relies on the presenter delivering a SelfRecommendBean for this request; any
        // other type throws ClassCastException.
        SelfRecommendBean selfRecommendBean = (SelfRecommendBean) result;

        // APPLY shows the checking icon, REJECTED the rejected icon plus its reason, and the three
        // RELEASE states the checked icon; any other state keeps the layout's image.
        if ("APPLY".equals(selfRecommendBean.getApproverState())) {
            ivResult.setImageResource(com.android.qfangpalm.R.mipmap.icon_recommend_checking);
        } else if ("REJECTED".equals(selfRecommendBean.getApproverState())) {
            ivResult.setImageResource(com.android.qfangpalm.R.mipmap.icon_recommend_no);
            tvReason.setText(selfRecommendBean.getApproverDesc());
            tvReason.setVisibility(View.VISIBLE);
        } else if ("RELEASE".equals(selfRecommendBean.getApproverState())) {
            ivResult.setImageResource(com.android.qfangpalm.R.mipmap.icon_recommend_checked);
        } else if ("RELEASE_ONPLAY".equals(selfRecommendBean.getApproverState())) {
            ivResult.setImageResource(com.android.qfangpalm.R.mipmap.icon_recommend_checked);
        } else if ("RELEASE_HIDE".equals(selfRecommendBean.getApproverState())) {
            ivResult.setImageResource(com.android.qfangpalm.R.mipmap.icon_recommend_checked);
        }

        // Set for every state, including ones the chain above does not match.
        tvResult.setText(selfRecommendBean.getApproverStateDesc());
        tvRecommend.setText(selfRecommendBean.getContent());

        // Empty time strings are skipped, so the label keeps its layout text instead of showing a
        // bare prefix.
        if (!TextUtils.isEmpty(selfRecommendBean.getCreateTimeStr())) {
            tvSubmitTime.setText("提交时间:" + selfRecommendBean.getCreateTimeStr());
        }

        if (!TextUtils.isEmpty(selfRecommendBean.getApproverDateStr())) {
            tvReadTime.setText("审核时间:" + selfRecommendBean.getApproverDateStr());
        }


        // Installed only after a result arrives, so the edit button does nothing before then; the
        // current content is passed so the edit screen can start from it, while bizType and city
        // are not passed.
        findViewById(com.android.qfangpalm.R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RecommendOneSelfActivity.class);
                intent.putExtra("entrustId", entrustId);
                intent.putExtra("houseId", houseId);
                intent.putExtra("publishId", publishId);
                intent.putExtra("recommendContent", selfRecommendBean.getContent());
                startActivity(intent);
            }
        });

        TextView tvSee = (TextView) findViewById(com.android.qfangpalm.R.id.tv_see);
        // the house can only be viewed once the recommendation has been released
        boolean show = "RELEASE".equals(selfRecommendBean.getApproverState()) || "RELEASE_ONPLAY".equals(selfRecommendBean.getApproverState()) || "RELEASE_HIDE".equals(selfRecommendBean.getApproverState());
        // A disabled view does not fire its click listener, so the handler below only runs for
        // released states.
        tvSee.setEnabled(show);
        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QFHouseDetailActivity.class);
                // Uses the house id from the result, not the one from the launch Intent, and sends
                // it as loupanId.
                intent.putExtra("loupanId", selfRecommendBean.getHouseId());
                intent.putExtra("bizType", bizType);
                intent.putExtra("temp_data_source", city);
                startActivity(intent);
            }
        });

    }

    /**
     * Uses the same toast as onStart; errorNo and strMsg are not shown.
     */
    @Override
    public void onFailure(int requestCode, String errorNo, String strMsg) {
        NToast.show(activity, "请求失败");
    }
}
