/*
 * Shows an estate's floor plans in a horizontal RecyclerView under a title that carries the total
 * count, with a button leading to the full floor-plan list. showHouseTypes sets up the list, tap
 * handling and button in one call, then adds the view to the caller's layout. A row tap opens the
 * house list for that floor plan's layout id.
 */
package com.valtavan.androidclient.activities.garden.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.floorplan.FloorPlanHouseListActivity;
import com.valtavan.androidclient.activities.floorplan.FloorPlanListActivity;
import com.valtavan.androidclient.activities.garden.adapter.HouseTypeListAdapter;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;

import java.util.List;

/**
 * 小区详情页面的户型列表 view
 */
public class QFGardenDetailHouseTypeListView extends BaseView {

    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btnMore)
    Button btnMore;

    public QFGardenDetailHouseTypeListView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.garden_housetype_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void showHouseTypes(List<FloorPlanListItemBean> houseTypes, final String gardenId, final String gardenName, int houseTypeCount, LinearLayout rootView) {
        // Only null stops here; an empty list still adds the section, with its title and button
        // but no cards.
        if (houseTypes == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(10), 0));
        BaseQuickAdapter<FloorPlanListItemBean, BaseViewHolder> adapter = new HouseTypeListAdapter(houseTypes, mContext);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is fetched from the adapter passed to the callback, which is the
                // HouseTypeListAdapter set below.
                FloorPlanListItemBean item = (FloorPlanListItemBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, FloorPlanHouseListActivity.class);
                    intent.putExtra("layout_id", item.getLayoutId());
                    mContext.startActivity(intent);
                }
            }
        });
        recyclerview.setAdapter(adapter);

        // The button is made visible on every call, whatever its visibility in the layout.
        btnMore.setVisibility(VISIBLE);
        // The title uses houseTypeCount, not houseTypes.size(): a count of 12 with 4 loaded plans
        // reads "户型图(12)" while four cards show.
        tvSubTitle.setText("户型图" + "(" + houseTypeCount + ")");
        btnMore.setText("查看全部户型图");
        // The lambda captures the final gardenId and gardenName parameters, so each call's values
        // reach the full-list screen.
        btnMore.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, FloorPlanListActivity.class);
            intent.putExtra("gardenId", gardenId);
            intent.putExtra("gardenName", gardenName);
            // bizType "GARDEN" is the extra that QFGardenDetailApartmentListView2 does not send.
            intent.putExtra("bizType", "GARDEN");
            mContext.startActivity(intent);

        });
        // Added last, once the list and button are configured.
        rootView.addView(this);
    }

}
