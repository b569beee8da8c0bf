/*
 * Shows one card page per broker in a ViewPager, inflating a contact card for each page on demand
 * and wiring its header, chat or SMS, and phone controls to an OnContactAgentListener. The
 * constructor fills mViews with one null slot per broker. instantiateItem stores the card for its
 * position and destroyItem puts null back, so getCardViewAt returns a card only while that page is
 * attached. The base elevation is taken from the first card created with a nonzero elevation, and
 * each card then gets a maximum elevation derived from it.
 */
package com.valtavan.androidclient.activities.base.contactagent;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.bumptech.glide.Glide;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private OnContactAgentListener onContactAgentListener;
    /**
     * Indexed by page position and holding null for pages not currently instantiated, so its size
     * must match the broker count.
     */
    private List<CardView> mViews;
    private ArrayList<BrokerBean> brokers;
    /**
     * Stays zero until a card with nonzero elevation is instantiated, then keeps that value for
     * this adapter.
     */
    private float mBaseElevation;
    private Context context;
    private String houseType;

    public CardPagerAdapter(Context context, ArrayList<BrokerBean> brokers, OnContactAgentListener onContactAgentListener, String houseType) {
        this.context = context;
        this.brokers = brokers;
        this.onContactAgentListener = onContactAgentListener;
        this.houseType = houseType;
        mViews = new ArrayList<>();
        // Prefilling with nulls lets List.set work at any position later; set on an empty list
        // would throw IndexOutOfBoundsException. With three brokers, mViews starts as three nulls.
        if (brokers != null && brokers.size() > 0) {
            for (int i = 0; i < brokers.size(); i++) {
                mViews.add(null);
            }
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return brokers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.qf_item_contact_agent, container, false);
        container.addView(view);
        bind(brokers.get(position), view);
        // The inflated layout must contain a CardView with this id, or the cast fails.
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Read from the first card; while the value stays zero, each new card is read again.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // For example, a base elevation of 2 gives a maximum card elevation of 2 * 8 = 16.
        cardView.setMaxCardElevation(mBaseElevation * CardAdapter.MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot keeps getCardViewAt from returning a card that is no longer in the
        // container.
        mViews.set(position, null);
    }

    /**
     * Fills one inflated page from a broker; each click listener captures that broker and does
     * nothing when no listener was supplied.
     */
    private void bind(final BrokerBean broker, View view) {
        // The header image's drawable must be a ClipDrawable for the cast below to succeed.
        CircleImageView iv_header = (CircleImageView) view.findViewById(R.id.iv_header);
        ((ClipDrawable) iv_header.getDrawable()).setLevel(8000);
        LinearLayout layout_message = (LinearLayout) view.findViewById(R.id.layout_message);

        TextView tv_agent_name = (TextView) view.findViewById(R.id.tv_agent_name);
        TextView tv_agent_shop = (TextView) view.findViewById(R.id.tv_agent_shop);
        RatingBar ratingBar_contact_agent = (RatingBar) view.findViewById(R.id.ratingBar_contact_agent);
        TextView tv_recommend = (TextView) view.findViewById(R.id.tv_recommend);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_qchat = (TextView) view.findViewById(R.id.tv_qchat);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        // Glide loads the picture as a bitmap without animation, showing the default person icon
        // while loading and on error.
        Glide.with(context).asBitmap().load(broker.getPictureUrl()).dontAnimate()
                .placeholder(R.drawable.qf_my_person_default_icon).error(R.drawable.qf_my_person_default_icon).into(iv_header);
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Broker detail opens only for a broker with a non-empty id.
                if (onContactAgentListener != null && broker != null
                        && !TextUtils.isEmpty(broker.getId())) {
                    onContactAgentListener.openAgentDetail(broker);
                }
            }
        });

        tv_agent_name.setText(broker.getName());
        tv_agent_shop.setText(broker.getCompany());
        ratingBar_contact_agent.setRating(TextHelper.parseDetailBrokerRateFloat(broker.getPersonLevel()));
        tv_recommend.setVisibility(broker.isRecommend() ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(broker.getId()) || "0".equals(broker.getId())) {//id为0或为空时不显示q聊
            tv_qchat.setVisibility(View.GONE);
        } else {
            tv_qchat.setVisibility(View.VISIBLE);
        }

        // The message row is hidden rather than left empty when the role description is blank.
        if (!TextUtils.isEmpty(broker.getRoleDesc())) {
            layout_message.setVisibility(View.VISIBLE);
            tv_message.setText(broker.getRoleDesc());
        } else {
            layout_message.setVisibility(View.GONE);
        }

        // Visibility of this button comes from the id check above, but its label and action come
        // from rcUserId: with a chat user id it opens chat, otherwise the same button sends an
        // SMS.
        if (!TextUtils.isEmpty(broker.getRcUserId())) {
            tv_qchat.setText("Q聊");
            tv_qchat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onContactAgentListener != null) {
                        onContactAgentListener.onOpenChatActivity(broker);
                    }
                }
            });
        } else {
            tv_qchat.setText("短信");
            tv_qchat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onContactAgentListener != null) {
                        onContactAgentListener.onSendSMS(broker);
                    }
                }
            });
        }
        // The phone button is bound for every broker, with no id check.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onContactAgentListener != null) {
                    onContactAgentListener.onPhone(broker);
                }
            }
        });

    }
}
