/*
 * Builds the bottom bar of a house detail page for one broker, showing the avatar, name, company
 * and rating level, plus chat and phone buttons. bindBroker fills the ButterKnife-bound fields,
 * wires the click handlers, appends a grey spacer to parent and finally adds this view to
 * rootView, so the fields must already be bound by initView. The avatar, the name and the company
 * text all open AgentDetailActivity for the broker. The info icon opens a dialog or shows a toast.
 * Chat and phone clicks are forwarded to the OnQchatClickListener, and the phone click also first
 * caches the broker and its chosen number in CacheManager.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.dialog.HouseEvaluateDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class DetailBottomBrokerView extends BaseView {

    @BindView(R.id.iv_garden_agent_info)
    ImageView ivGardenAgentInfo;
    @BindView(R.id.tv_qchat)
    TextView tvQchat;
    @BindView(R.id.tv_agent_info)
    TextView tvAgentInfo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.iv_agent_header)
    CircleImageView ivAgentHeader;
    @BindView(R.id.tv_agent_level)
    TextView tvAgentLevel;
    @BindView(R.id.rlayout_garden_expert_bottom)
    RelativeLayout rlayoutGardenExpertBottom;

    public DetailBottomBrokerView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_detail_bttom_view;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Optional; while null, chat clicks do nothing and phone clicks only write the cache.
     */
    private OnQchatClickListener qchatClickListener;

    public void setOnQchatClickListener(OnQchatClickListener qchatClickListener) {
        this.qchatClickListener = qchatClickListener;
    }

    /**
     * Passes the broker's id under the "agentId" extra and starts the activity from mContext.
     */
    private void openAgentDetail(BrokerBean brokerBean) {
        Intent intent = new Intent(mContext, AgentDetailActivity.class);
        intent.putExtra("agentId", brokerBean.getId());
        mContext.startActivity(intent);
    }

    /**
     * A null broker returns before anything is added, so neither the spacer nor this view appears.
     * Call this once per instance: a second call adds another spacer, and adding this view again
     * while it already has a parent makes Android's addView throw.
     */
    public void bindBroker(LinearLayout parent, LinearLayout rootView, BrokerBean brokerBean) {
        if (null == brokerBean) return;
        addSpacer(parent);
        GlideImageManager.loadCroppedImage(mContext.getApplicationContext(), brokerBean.getPictureUrl(), ivAgentHeader);
        tvAgentInfo.setText(brokerBean.getParentCompany());
        String ratingStar = brokerBean.getErpScoreLevel();
        // The level row is shown only for a non-empty score level; GONE also removes the space it
        // takes.
        if (!TextUtils.isEmpty(ratingStar)) {
            tvAgentLevel.setText(TextHelper.formatPlain(ratingStar));
            tvAgentLevel.setVisibility(View.VISIBLE);
        } else {
            tvAgentLevel.setVisibility(View.GONE);
        }
        ivAgentHeader.setOnClickListener(view -> openAgentDetail(brokerBean));
        tvAgentName.setText(TextHelper.formatPlain(brokerBean.getName()));
        tvAgentName.setOnClickListener(view -> openAgentDetail(brokerBean));
        tvAgentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAgentDetail(brokerBean);
            }
        });
        ivGardenAgentInfo.setOnClickListener(view -> {
            // A null or empty auth list falls back to the toast instead of opening an empty
            // dialog.
            if (brokerBean.getBrokerAuth() != null && !brokerBean.getBrokerAuth().isEmpty()) {
                new HouseEvaluateDialog(mContext, brokerBean.getBrokerAuth(), "经纪人及公司信息")
                        .show();
            } else {
                NToast.showToast(mContext, "暂无经纪人相关信息");
            }
        });
        // The number is chosen once, at bind time: a non-empty cornet400 wins, otherwise the plain
        // phone is used, even if that is empty.
        final String contactPhone = getContactPhone(brokerBean);
        // Without an rcUserId the label switches to the SMS text; otherwise the layout's own label
        // stays. The click still goes to onQchatClick either way.
        if (TextUtils.isEmpty(brokerBean.getRcUserId())) {
            tvQchat.setText("发短信");
        }
        tvQchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qchatClickListener != null) {
                    qchatClickListener.onQchatClick(brokerBean);
                }
            }
        });
        // The broker and the number are written to CacheManager before the listener runs, and they
        // are written even when no listener is set.
        tvPhone.setOnClickListener(view -> {
            CacheManager.put(brokerBean, CacheManager.Keys.BROKER_BEAN);
            CacheManager.put(contactPhone, CacheManager.Keys.BROKER_PHONE);
            if (qchatClickListener != null)
                qchatClickListener.onCallClick(brokerBean);
        });
        // Setting a LayoutTransition just before addView makes rootView animate the arrival of
        // this bar.
        rootView.setLayoutTransition(new LayoutTransition());
        rootView.addView(this);
    }

    /**
     * The spacer goes into parent, not rootView, with full width and a height of
     * ConvertUtils.a(72).
     */
    private void addSpacer(LinearLayout parent) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_f5f5f5));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.a(72)));
        parent.addView(linearLayout);
    }

    private String getContactPhone(BrokerBean brokerBean) {
        return !TextUtils.isEmpty(brokerBean.getCornet400()) ? brokerBean.getCornet400() : brokerBean.getPhone();
    }

}
