/*
 * Builds one row per broker for a dialog list and sends its clicks to the listener given at
 * construction. Each call inflates and fills a new row from the broker at that position, hiding
 * labels whose data is empty. The click handlers keep a reference to the broker object, so which
 * listener method runs depends on the broker's fields when the click happens.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.contactagent.OnContactAgentListener;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.ArrayList;

/**
 * Rows of the contact dialog, one per broker: photo and name open the broker's page, the chat
 * button chats (or, for a broker without a chat account, sends an SMS), the phone button calls.
 * Clicks go to the dialog's OnContactAgentListener.
 */
public class ContactsDialogAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<BrokerBean> brokers;
    private final OnContactAgentListener listener;
    private final String houseType;

    public ContactsDialogAdapter(Context context, ArrayList<BrokerBean> brokers, OnContactAgentListener listener, String houseType) {
        this.context = context;
        this.brokers = brokers;
        this.listener = listener;
        this.houseType = houseType;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return brokers == null ? 0 : brokers.size();
    }

    @Override
    public Object getItem(int position) {
        return brokers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.broker_rv_item_list_contact_agent, parent, false);
        final BrokerBean broker = brokers.get(position);
        // A null entry returns the layout as inflated, unfilled and with no click handlers.
        if (broker == null) {
            return view;
        }
        ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        TextView tvName = (TextView) view.findViewById(R.id.tv_agent_name);
        TextView tvParentCompany = (TextView) view.findViewById(R.id.tv_parent_company);
        TextView tvShop = (TextView) view.findViewById(R.id.tv_agent_shop);
        TextView tvRecommend = (TextView) view.findViewById(R.id.tv_recommend);
        View layoutMessage = view.findViewById(R.id.layout_message);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        ImageView ivQchat = (ImageView) view.findViewById(R.id.iv_qchat);
        ImageView ivPhone = (ImageView) view.findViewById(R.id.iv_phone);
        // The last row hides its divider with INVISIBLE, which keeps its height, so all rows stay
        // the same size.
        view.findViewById(R.id.view_divider_line).setVisibility(position == brokers.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The info icon and the grade are hidden in every row of this dialog.
        view.findViewById(R.id.iv_agent_info).setVisibility(View.GONE);
        view.findViewById(R.id.tv_grade).setVisibility(View.GONE);

        GlideImageManager.loadImageNoSize(context, broker.getPictureUrl(), ivHeader);
        tvName.setText(broker.getName());
        // Hidden when empty; otherwise the text is set and the visibility stays as the layout
        // declares it.
        if (TextUtils.isEmpty(broker.getParentCompany())) {
            tvParentCompany.setVisibility(View.GONE);
        } else {
            tvParentCompany.setText(broker.getParentCompany());
        }
        // A score level, when present, goes in front of the company with one space: level L1 and
        // company C show "L1 C". An empty level shows the company alone.
        tvShop.setText(TextUtils.isEmpty(broker.getErpScoreLevel()) ? broker.getCompany()
                : broker.getErpScoreLevel() + " " + broker.getCompany());
        tvRecommend.setVisibility(broker.isRecommend() ? View.VISIBLE : View.GONE);
        // The whole message block is hidden when the role text is empty, not just its text.
        if (TextUtils.isEmpty(broker.getRoleDesc())) {
            layoutMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(broker.getRoleDesc());
        }

        View.OnClickListener openDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored without a listener or when the broker has no id, so no detail page opens
                // for a broker without an id.
                if (listener != null && !TextUtils.isEmpty(broker.getId())) {
                    listener.openAgentDetail(broker);
                }
            }
        };
        ivHeader.setOnClickListener(openDetail);
        tvName.setOnClickListener(openDetail);
        ivQchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // A broker with no chat user id cannot be chatted with, so the button falls back
                // to SMS.
                if (TextUtils.isEmpty(broker.getRcUserId())) {
                    listener.onSendSMS(broker);
                } else {
                    listener.onOpenChatActivity(broker);
                }
            }
        });
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhone(broker);
                }
            }
        });
        return view;
    }
}
