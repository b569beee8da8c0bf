/*
 * Shows up to three similar office listings under a title, and a tapped row opens that listing's
 * detail screen. The constructor fixes the bizType and the title text; show fills the list and
 * then adds this view to the given container.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanRentOrSaleAdapter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

import java.util.List;

public class SimilarOfficeListView extends BaseView {

    private final String titleText;
    @BindView(cn.udesk.R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private String bizType;

    public SimilarOfficeListView(Context context, String bizType, String title) {
        super(context);
        this.bizType = bizType;
        this.titleText = title;
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layout_office_detail_similar_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * A null or empty list returns before anything is added, so no block appears. Any exception is
     * reported, and if it is thrown before the last step the view is not added.
     */
    public void show(List<GardenDetailBean> houseList, LinearLayout llayoutHouseList) {
        try {
            if (houseList == null || houseList.isEmpty()) {
                return;
            }
            title.setText(titleText);
            List<GardenDetailBean> displayList;
            // Example: 5 listings show the first 3, and 2 listings show both. subList is a view
            // backed by houseList, not a copy.
            if (houseList.size() > 3) {
                displayList = houseList.subList(0, 3);
            } else {
                displayList = houseList;
            }
            // The list has a fixed height here and does not scroll inside the parent's scrolling.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            OfficeLoupanRentOrSaleAdapter adapter = new OfficeLoupanRentOrSaleAdapter(displayList, bizType);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                GardenDetailBean item = (GardenDetailBean) adapter1.getItem(position);
                if (item == null) {
                    return;
                }
                openDetail(item.getId());
            });

            llayoutHouseList.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(SimilarOfficeListView.class, e);
        }
    }

    /**
     * origin is not declared in this class, so it is the field inherited from BaseView.
     */
    private void openDetail(String id) {
        Intent intent = new Intent(mContext, QFOfficeBuildingDetailActivity.class);
        intent.putExtra("loupanId", id);
        intent.putExtra("bizType", bizType);
        intent.putExtra("origin", this.origin);
        mContext.startActivity(intent);
    }

}
