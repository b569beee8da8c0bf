/*
 * Shows a fixed-title price-change section that lists at most three entries, plus a "more" button
 * that opens PriceChangeActivity with the full list. initView looks up the views. initHouseData
 * then keeps the full list, trims what is displayed, sets the adapter and the button listener, and
 * adds the view to the container. Exceptions are passed to ExceptionReportUtil.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.activity.PriceChangeActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.PriceChangeAdapter;
import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.io.Serializable;
import java.util.List;

public class PriceChangeView extends BaseView {
    private MyListView lvPriceChange;
    /**
     * Holds the caller's full list, not the trimmed display list, for the button's intent.
     */
    private List<PriceChangeBean> mList;
    private Button btnMore;

    public PriceChangeView(Context context) {
        super(context);
    }

    /**
     * The listener reads mList when clicked, so it sends whatever list the latest initHouseData
     * call stored.
     */
    private void initListener(final String title) {
        if (btnMore != null)
            btnMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PriceChangeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The full list is passed on, not just the three entries shown.
                    intent.putExtra("object", (Serializable) mList);
                    mContext.startActivity(intent);
                }
            });
    }


    public void initHouseData(List<PriceChangeBean> data, String title, LinearLayout container) {
        try {
            mList = data;
            BaseQuickAdapter<PriceChangeBean, BaseAdapterHelper> adapter = new PriceChangeAdapter(mContext);
            List<PriceChangeBean> list;
            // Five entries show the first three and the button; three or fewer show all of them
            // and hide the button. Null data throws inside the try, so it is reported and the view
            // is not added.
            if (data.size() > 3) {
                // subList is a view over data, not a copy.
                list = data.subList(0, 3);
                btnMore.setText("查看更多");
                btnMore.setVisibility(View.VISIBLE);
            } else {
                list = data;
                btnMore.setVisibility(View.GONE);
            }
            adapter.addAll(list);
            lvPriceChange.setAdapter(adapter);
            initListener(title);
            container.addView(PriceChangeView.this);
        } catch (Exception e) {
            ExceptionReportUtil.report(PriceChangeView.class, e);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_price_change;
    }

    @Override
    protected void initView() {
        TextView txtTitle = (TextView) findViewById(R.id.tv_subTitle);
        txtTitle.setText("价格动态");
        View rightArrowView = findViewById(R.id.iv_right_arrow);
        // The arrow is hidden because this header is not tappable.
        rightArrowView.setVisibility(View.GONE);
        lvPriceChange = (MyListView) findViewById(R.id.lvPriceChange);
        btnMore = (Button) findViewById(R.id.btnMore);
    }
}
