/*
 * Binds each BrokerBean to an item_self_agent row showing the avatar, name, company text, level
 * badge and role description. Taps on the avatar or the name area open AgentDetailActivity for
 * that broker. Chat and call taps go to the OnQchatClickListener passed in, which may be null. The
 * chat icon shows only for brokers with an rc user id, and the bottom divider is hidden on the row
 * matching the last data entry.
 */
package com.valtavan.androidclient.activities.entrust.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;

import java.util.List;

public class SelfAgentsAdapter extends BaseQuickAdapter<BrokerBean, BaseViewHolder> {
    /**
     * May be null. Both the chat and call handlers check it before forwarding, so taps then do
     * nothing.
     */
    private OnQchatClickListener clickListener;
    public SelfAgentsAdapter(@Nullable List<BrokerBean> data, OnQchatClickListener listener) {
        super(R.layout.item_self_agent, data);
        this.clickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BrokerBean broker) {
        if (broker == null) {
            return;
        }
        ImageView header = helper.getView(R.id.iv_broker_header);
        // Loading with the application context ties the image request to the app's lifetime rather
        // than the hosting screen's.
        GlideImageManager.loadImage(mContext.getApplicationContext(), broker.getPictureUrl(), header);
        helper.getView(R.id.layout_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrokerDetail(broker);
            }
        });
        TextView nameView = helper.getView(R.id.tv_broker_name);
        nameView.setText(broker.getName());
        helper.setText(R.id.tv_company, formatCompany(broker.getParentCompany(), broker.getCompany()));
        helper.getView(R.id.layout_agent_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrokerDetail(broker);
            }
        });
        //经纪人等级
        String level = broker.getErpScoreLevel();
        // A null or empty level hides the badge, so no blank badge is left in the row.
        if (!TextUtils.isEmpty(level)) {
            helper.setVisible(R.id.tv_agent_level, true);
            helper.setText(R.id.tv_agent_level, TextHelper.nullToEmpty(level));
        } else {
            helper.setVisible(R.id.tv_agent_level, false);
        }
        helper.setText(R.id.tv_agent_desc, broker.getRoleDesc());

        View qchat = helper.getView(R.id.iv_qchat);
        // Without an rc user id the icon is hidden. It keeps whatever listener it had, but a
        // hidden view cannot be tapped.
        if (TextUtils.isEmpty(broker.getRcUserId())) {
            qchat.setVisibility(View.GONE);
        } else {
            qchat.setVisibility(View.VISIBLE);
            qchat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onQchatClick(broker);
                    }
                }
            });
        }
        // The call icon is always active. The listener decides what a call does with the broker.
        helper.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCallClick(broker);
                }
            }
        });
        // This compares the holder's position with the last index of the data list. For example,
        // with three brokers the row at position 2 hides its divider and positions 0 and 1 show
        // it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom_line, false);
        } else {
            helper.setVisible(R.id.view_bottom_line, true);
        }
    }

    /**
     * The separator is used only when both parts are non-empty. For example, "A" and "B" give "A |
     * B", "A" and null give "A", and both null give an empty string.
     */
    private String formatCompany(String parentCompany, String company) {
        String result = "";
        if (!TextUtils.isEmpty(parentCompany) && !TextUtils.isEmpty(company)) {
            result = parentCompany + " | " + company;
        } else {
            result = TextHelper.nullToEmpty(parentCompany) + TextHelper.nullToEmpty(company);
        }
        return result;
    }

    /**
     * Uses the adapter's context and passes the broker id under "agentId". Both the avatar and the
     * name area share this path.
     */
    private void openBrokerDetail(BrokerBean broker) {
        Intent intent = new Intent(mContext, AgentDetailActivity.class);
        intent.putExtra("agentId", broker.getId());
        mContext.startActivity(intent);
    }
}
