/*
 * Shows saved rental subscriptions as pages in a pager, and removes the whole card when the last
 * one is deleted. showSubscriptions takes two parallel lists indexed by page position: filter maps
 * (kept in memory and saved) and display beans. Deletes remove from the lists by position and save
 * the rest through RentSubscibeUtils. Tapping a page opens the rent listing for result with that
 * filter map.
 */
package com.valtavan.androidclient.activities.secondHandHouse.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangActivity;
import com.valtavan.androidclient.activities.renthouse.RentSubscibeUtils;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.RentSubscribeUltraPagerAdapter;
import com.valtavan.baselibrary.model.home.qfhome.RentHomeSubscribeBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RentSubscriptionView extends BaseView {
    /**
     * Filled when ButterKnife.bind runs in initView; these are not usable before that.
     */
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(com.android.qfangpalm.R.id.urltraviewpager)
    UltraViewPager urltraviewpager;
    /**
     * Notified when the final subscription is deleted, so the owner can take this card off screen.
     */
    private OnRemoveViewListener removeListener;

    public RentSubscriptionView(Context context) {
        super(context);
    }

    public RentSubscriptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.rent_home_subscription_view;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }


    public void setOnremoveViewListener(OnRemoveViewListener l) {
        this.removeListener = l;
    }

    /**
     * Both lists must be non-empty, or the method returns without adding the card.
     */
    public void showSubscriptions(LinearLayout parent, ArrayList<LinkedHashMap<String, FilterBean>> data,
                                  List<RentHomeSubscribeBean> SubscriptionsData) {
        if (data == null || data.isEmpty()) return;
        if (SubscriptionsData == null || SubscriptionsData.isEmpty()) return;
        RentSubscribeUltraPagerAdapter adapter = new RentSubscribeUltraPagerAdapter(mContext, data, SubscriptionsData);
        urltraviewpager.setAdapter(adapter);
        adapter.addOnDeleteListener(new RentSubscribeUltraPagerAdapter.OnclickListener() {
            @Override
            public void onDelete(int position) {
                if (data == null || data.isEmpty()) return;
                // With one subscription left, its removal empties the saved list, and the listener
                // is left to discard the card rather than the pager being refreshed.
                if (data.size() == 1) {
                    data.remove(position);
                    RentSubscibeUtils.saveSubscriptions(data);
                    if (removeListener != null) {
                        removeListener.onRemove();
                    }
                } else {
                    // Removes the same position from both lists so their indexes stay aligned for
                    // later clicks and deletes, then saves the reduced filter list.
                    data.remove(position);
                    SubscriptionsData.remove(position);
                    urltraviewpager.f();
                    RentSubscibeUtils.saveSubscriptions(data);
                }
            }

            @Override
            public void onItemClick(int position) {
                // LinkedHashMap is a HashMap and is serializable, so it can go into the intent as
                // an extra; request code 18 identifies the result, and mContext must be an
                // Activity for the cast.
                HashMap subscribe = data.get(position);
                Intent intent = new Intent(mContext, QFRentFangActivity.class);
                intent.putExtra("intent_subscribe", subscribe);
                ((Activity) mContext).startActivityForResult(intent, 18);
            }
        });
        urltraviewpager.setInfiniteRatio(300);
        parent.addView(this);
    }


    /**
     * Callback fired after the last subscription is deleted and saved.
     */
    public interface OnRemoveViewListener {
        void onRemove();
    }
}
