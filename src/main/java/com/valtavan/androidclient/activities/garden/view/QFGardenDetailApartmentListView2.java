/*
 * Builds an estate-detail section that shows floor plans in a horizontal RecyclerView with an
 * all-floor-plans button. showHouseTypes does all the work in one pass. It stores the estate name
 * and id, sets the layout manager, spacing and HouseTypeListAdapter, and sends a row tap to the
 * floor-plan house list and the button to the full floor-plan list. Last, it adds the view to the
 * given root layout. Null or empty input leaves the section out.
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
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;

import java.util.List;

/**
 * 小区详情页面的户型列表 view
 */
@Deprecated
public class QFGardenDetailApartmentListView2 extends BaseView {

    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btnMore)
    Button btnMore;
    private String gardenId;
    private String gardenName;
    private List<FloorPlanListItemBean> houseTypes;

    public QFGardenDetailApartmentListView2(Context context) {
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

    /**
     * Takes the floor plans that HouseTypeListAdapter shows, and the estate whose full list the
     * "all floor plans" button opens.
     */
    public void showHouseTypes(List<FloorPlanListItemBean> houseTypes, String gardenId, String gardenName, LinearLayout rootView) {
        // Unlike QFGardenDetailHouseTypeListView, an empty list also returns here, so nothing is
        // added for zero floor plans.
        if (houseTypes == null || houseTypes.isEmpty()) {
            return;
        }
        this.gardenId = gardenId;
        this.gardenName = gardenName;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the floor-plan cards out in one row that scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(10), 0));
        BaseQuickAdapter<FloorPlanListItemBean, BaseViewHolder> adapter = new HouseTypeListAdapter(houseTypes, mContext);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check keeps a missing item from starting the next screen.
                FloorPlanListItemBean item = (FloorPlanListItemBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, FloorPlanHouseListActivity.class);
                    // Only the floor plan's layout id is passed; no estate id goes to this screen.
                    intent.putExtra("layout_id", item.getLayoutId());
                    mContext.startActivity(intent);
                }
            }
        });
        recyclerview.setAdapter(adapter);

        btnMore.setVisibility(VISIBLE);
        tvSubTitle.setText("户型列表");
        btnMore.setText("查看全部户型图");
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FloorPlanListActivity.class);
                // The listener reads the method parameters, not the fields, so it sends the values
                // given to this call; unlike the house-type view, it sends no bizType extra.
                intent.putExtra("gardenId", gardenId);
                intent.putExtra("gardenName", gardenName);
                mContext.startActivity(intent);

            }
        });
        // Added to rootView last, once the adapter and button are ready.
        rootView.addView(this);
    }

}
