/*
 * Shows a detail-page block listing deals in the same garden: up to three DealHistoryDetailBean
 * rows in a ListView, a "view all" button when the total count exceeds three, and a title.
 * addDealListViewBySameGarden fills the list through setDealHistListAdapter, sets up the button
 * and title, and then appends itself to the given layout. Empty data adds nothing, and exceptions
 * go to ExceptionReportUtil. Tapping a row opens the deal detail screen with bizType, garden id
 * and item id. The view declares its own Activity-typed mContext, hiding the one inherited from
 * BaseView.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.dealhistory.DealHistoryAdapter;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryRecyclerViewActivity;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

import java.util.List;

public class DealHistoryofSameGardenView extends BaseView {


    @BindView(R.id.lv_detaillistview)
    ListView mListView;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.tv_allhouse)
    Button tvAllhouse;

    /**
     * Assigned only after super(context) returns, so any code that runs inside the superclass
     * constructor sees this field as null.
     */
    private Activity mContext;

    public DealHistoryofSameGardenView(Activity context) {
        super(context);
        this.mContext = context;
    }

    private void setDealHistListAdapter(List<DealHistoryDetailBean> list, String bizType) {
        mListView.setAdapter(new DealHistoryAdapter(mContext, bizType, list));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each adapter item is cast to DealHistoryDetailBean, and a null item makes the
                // tap a no-op.
                BaseHouseInfoBean adapter = (DealHistoryDetailBean) parent.getAdapter().getItem(position);
                if (adapter == null) {
                    return;
                }
                Intent intent = new Intent(mContext, QFDealHistoryDetailActivity.class);
                intent.putExtra("bizType", bizType);
                // The garden_id extra is added only when the item has a garden; loupanId is always
                // added.
                if (adapter.getGarden() != null) {
                    intent.putExtra("garden_id", adapter.getGarden().getId());
                }
                intent.putExtra("loupanId", adapter.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 同小区成交
     * @param totalCount 总数量
     */
    public void addDealListViewBySameGarden(String bizType, String titleName, String gardenId, List<DealHistoryDetailBean> houseDataList, int totalCount, LinearLayout linearLayout, final String gardenName) {
        try {
            if (houseDataList == null || houseDataList.size() == 0) {
                return;
            }
            // Only the first three rows are shown: a list of 5 passes subList(0, 3), which holds
            // items 0 to 2 as a view backed by the original list.
            if (houseDataList.size() > 3) {
                setDealHistListAdapter(houseDataList.subList(0, 3), bizType);
            } else {
                setDealHistListAdapter(houseDataList, bizType);
            }
            // The button depends on totalCount, not on the list size: 3 rows with totalCount 12
            // show it, while 5 rows with totalCount 3 are cut to 3 rows with no button.
            if (totalCount > 3) {
                tvAllhouse.setText("查看全部");
                tvAllhouse.setVisibility(VISIBLE);
                tvAllhouse.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, QFDealHistoryRecyclerViewActivity.class);
                        // The full-list screen gets showSearch=false along with the garden name,
                        // garden id and bizType captured from this call.
                        intent.putExtra("showSearch", false);
                        intent.putExtra("name", gardenName);
                        intent.putExtra("gardenId", gardenId);
                        intent.putExtra("bizType", bizType);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                tvAllhouse.setVisibility(GONE);
            }
            setTitleBold(titleName);
            linearLayout.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(DealHistoryofSameGardenView.class, e);

        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    /**
     * Hides the header arrow and sets the title text; it relies on initView having bound both
     * views.
     */
    public void setTitleBold(String titemStr) {
        ivRightArrow.setVisibility(GONE);
        tvSubTitle.setText(titemStr);
    }
}
