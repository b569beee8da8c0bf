/*
 * Adds a price-history card to a parent layout. The card lists at most three entries, and a "more"
 * button opens the full history. showPriceChanges keeps the whole list in a field, trims only the
 * copy passed to the adapter, and wires the button to send the whole list to PriceChangeActivity.
 * Failures inside showPriceChanges are reported, and the card is then not added.
 */
package com.valtavan.androidclient.activities.secondHandHouse.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.androidclient.activities.secondHandHouse.activity.PriceChangeActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.PriceChangeAdapter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.map.R;

import java.io.Serializable;
import java.util.List;

public class PriceChangeView extends BaseView {

    /**
     * The complete list, kept untrimmed so the detail screen gets every entry and not just the
     * three shown here.
     */
    private List<PriceChangeBean> priceChanges;

    private MyListView listView;
    private Button moreButton;

    public PriceChangeView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.qf_layout_price_change;
    }

    @Override
    protected void initView() {
        TextView subTitle = (TextView) findViewById(R.id.tv_subTitle);
        subTitle.setText("价格动态");
        listView = (MyListView) findViewById(com.android.qfangpalm.R.id.lvPriceChange);
        moreButton = (Button) findViewById(R.id.btnMore);
    }

    /**
     * The click handler reads priceChanges when it fires, so it sends whatever list the last
     * showPriceChanges call stored.
     */
    private void setupMoreButton(String url) {
        if (moreButton != null) {
            moreButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PriceChangeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The cast requires the stored list's runtime class to implement Serializable.
                    intent.putExtra("object", (Serializable) priceChanges);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * A null list throws at size(); the catch block reports it and the card is not added.
     */
    public void showPriceChanges(List<PriceChangeBean> data, String url, LinearLayout parent) {
        try {
            priceChanges = data;
            BaseQuickAdapter<PriceChangeBean, BaseAdapterHelper> adapter = new PriceChangeAdapter(mContext);
            // With five entries, the first three are shown and the button appears; with three or
            // fewer, the button is hidden.
            if (data.size() > 3) {
                data = data.subList(0, 3);
                moreButton.setText("查看更多");
                moreButton.setVisibility(VISIBLE);
            } else {
                moreButton.setVisibility(GONE);
            }
            adapter.addAll(data);
            listView.setAdapter(adapter);
            setupMoreButton(url);
            parent.addView(this);
        } catch (Exception ex) {
            ExceptionReportUtil.report(PriceChangeView.class, ex);
        }
    }
}
