/*
 * Shows the owner's recommendation text as a card and attaches it to a parent layout only when
 * there is text. bindRecommend writes into the text view that initView looks up.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.common.BaseView;

/**
 * 业主推荐: the owner's own words about the house, shown as a card on the house detail page.
 */
public class OwnerRecommendView extends BaseView {

    private TextView tvRecommend;

    public OwnerRecommendView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_owner_recommend;
    }

    @Override
    protected void initView() {
        tvRecommend = findViewById(R.id.tv_owner_recommend);
    }

    public void bindRecommend(LinearLayout parent, String recommend) {
        // Null or empty text leaves the card unattached, so the page shows nothing for it.
        if (TextUtils.isEmpty(recommend)) {
            return;
        }
        tvRecommend.setText(recommend);
        parent.addView(this);
    }
}
