/*
 * Builds a horizontally scrolling strip of listings with the same floor plan and adds itself to a
 * container the caller supplies. The caller sets a business type in the constructor and then calls
 * showFloorPlans with the listings. The adapter, the subtitle and both launched screens all read
 * that business type. Tapping an item opens that listing's detail screen. The "all" button opens
 * the floor plan list for the garden of the first listing.
 */
package com.valtavan.androidclient.activities.secondHandHouse.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.floorplan.FloorPlanListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.HouseDetailFloorPlanAdapter;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.user.map.R;

import java.util.List;

public class HouseDetailSameFloorPlanView extends BaseView {

    /**
     * Compared against "SALE" to choose sale wording; any other value, including null, gets rental
     * wording.
     */
    private String bizType;

    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_all)
    View btnMore;


    public HouseDetailSameFloorPlanView(Context context, String bizType) {
        super(context);
        this.bizType = bizType;
    }

    @Override
    protected void initView() {
        // Fills the three @BindView fields from the inflated layout; showFloorPlans dereferences
        // them, so this must have run first.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.house_detail_model_housetype;
    }

    public void showFloorPlans(final List<SecondhandDetailBean> houses, LinearLayout container) {
        // A null list returns before addView, so nothing is shown; an empty list still adds the
        // view, with an empty strip.
        if (houses == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        // With nested scrolling off, the enclosing scroll container handles vertical drags while
        // this list scrolls sideways.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(10.0F), 0));
        BaseQuickAdapter<SecondhandDetailBean, BaseViewHolder> localHouseAdapter = new HouseDetailFloorPlanAdapter(houses, bizType);

        localHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter by position; a null item makes the tap do
                // nothing.
                SecondhandDetailBean bean = (SecondhandDetailBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mContext, QFHouseDetailActivity.class);
                    intent.putExtra("loupanId", bean.getId());
                    // origin is not declared in this class, so it comes from the BaseView
                    // superclass and is passed on as it stands.
                    intent.putExtra("origin", origin);
                    intent.putExtra("bizType", bizType);
                    mContext.startActivity(intent);
                }
            }
        });

        recyclerview.setAdapter(localHouseAdapter);

        btnMore.setVisibility(View.VISIBLE);
        // Example: "SALE" shows 同户型在售 (same type on sale); any other value shows 同户型在租 (same type
        // for rent).
        tvSubTitle.setText("SALE".equals(bizType)?"同户型在售":"同户型在租");

        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check keeps get(0) from throwing when the list has no items.
                if (houses != null && !houses.isEmpty()){
                    SecondhandDetailBean house0 = houses.get(0);
                    // The first listing's garden decides which floor plan list opens; if that
                    // listing has no garden, the button does nothing.
                    BaseHouseInfoBean leftGarden = house0.getGarden();
                    if (leftGarden != null){
                        Intent intent = new Intent(mContext, FloorPlanListActivity.class);
                        intent.putExtra("gardenId", leftGarden.getId());
                        intent.putExtra("gardenName", leftGarden.getName());
                        intent.putExtra("bizType", bizType);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // The view is attached only after the adapter and both listeners are set.
        container.addView(this);
    }
}
