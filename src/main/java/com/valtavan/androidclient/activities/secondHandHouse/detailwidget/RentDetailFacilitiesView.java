/*
 * Builds a five-column grid of every RentHouseDetailFacilityEnum facility type for a rental
 * listing and marks which ones the listing has. addFacilitiesData starts from one entry per enum
 * constant and flags and relabels the entries named in the given facilities. It then sorts present
 * entries ahead of absent ones, hands the list to the inner FacilitiesAdapter and attaches this
 * view to the parent. The adapter draws present facilities with their normal icon and plain text.
 * Absent ones get the alternate icon and grey, struck-through text.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.base.house.RentFacilityBean;
import com.valtavan.androidclient.pojo.secondHandHouse.RentHouseDetailFacilityEnum;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RentDetailFacilitiesView extends BaseView {
    private static final String TAG = "ApartmentDetailFacilitiesView";

    @BindView(R.id.recycler_facilities)
    RecyclerView recyclerView;
    public RentDetailFacilitiesView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rent_detail_facilities;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * The incoming beans are the baselibrary RentFacilityBean, while the grid uses the pojo
     * RentFacilityBean; only title and content are carried over. The view is added to parent
     * unconditionally, so it must not already have a parent.
     */
    public void addFacilitiesData(LinearLayout parent, List<com.valtavan.baselibrary.model.base.house.RentFacilityBean> facilities) {

        List<RentFacilityBean> rentFacilityBeans = new ArrayList<>();
        // Every enum constant gets an entry, so the grid lists the full set even when facilities
        // is null or empty.
        for (RentHouseDetailFacilityEnum type : RentHouseDetailFacilityEnum.values()) {
            RentFacilityBean rentFacilityBean = new RentFacilityBean(type,type.getDesc(),type.getDrawableResourceId(),type.getDrawableResourceNoId(),false);
            rentFacilityBeans.add(rentFacilityBean);
        }
        if (facilities != null && !facilities.isEmpty()){
            for (int i = 0;i < facilities.size();i++){
                RentHouseDetailFacilityEnum title = facilities.get(i).getTitle();
                String content = facilities.get(i).getContent();
                for (int j = 0;j < rentFacilityBeans.size();j++){
                    RentFacilityBean rentFacilityBean = rentFacilityBeans.get(j);
                    // Titles are compared by enum identity. If facilities names the same title
                    // twice, the later content wins, and a null title matches nothing.
                    if (title == rentFacilityBean.getTitle()){
                        rentFacilityBean.setContent(content);
                        rentFacilityBean.setHasFacility(true);
                    }
                }
            }
        } else {
            for (int i = 0;i < rentFacilityBeans.size();i++){
                RentFacilityBean rentFacilityBean = rentFacilityBeans.get(i);
                rentFacilityBean.setHasFacility(false);
            }
        }

        // available facilities first
        Collections.sort(rentFacilityBeans, (o1, o2) -> {
            // Collections.sort is stable, so each group keeps enum declaration order. For example,
            // constants A, B, C with only C present sort to C, A, B.
            if (o1.isHasFacility() == false && o2.isHasFacility() == true){
                return 1;
            } else if (o1.isHasFacility() == true && o2.isHasFacility() == false){
                return -1;
            }
            return 0;
        });

        // Five items per row. With nested scrolling off, the page scrolls the grid and it shows in
        // full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(rentFacilityBeans);
        recyclerView.setAdapter(facilitiesAdapter);

        parent.addView(this);
    }

    class FacilitiesAdapter extends BaseQuickAdapter<RentFacilityBean, BaseViewHolder> {

        public FacilitiesAdapter(@Nullable List<RentFacilityBean> data) {
            super(R.layout.item_rent_detail_room_facility, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RentFacilityBean facilityBean) {

            ImageView iv_facility = (ImageView) baseViewHolder.getView(R.id.iv_facility);
            iv_facility.setImageResource(facilityBean.isHasFacility() ? facilityBean.getDrawableResourceId() : facilityBean.getDrawableResourceNoId());

            TextView tv_fac_name = (TextView) baseViewHolder.getView(R.id.tv_facility_name);
            // Holders are reused, so both branches set the paint flags. Without the else, a
            // recycled item for a present facility would keep the strike-through.
            if (facilityBean.isHasFacility() == false){
                tv_fac_name.setTextColor(mContext.getResources().getColor(R.color.grey_c5c5c5));
                tv_fac_name.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tv_fac_name.setTextColor(mContext.getResources().getColor(R.color.grey_666666));
                tv_fac_name.getPaint().setFlags(0);
            }
            tv_fac_name.setText(facilityBean.getContent());
            tv_fac_name.setTextColor(facilityBean.isHasFacility() ? mContext.getResources().getColor(R.color.black_33333)
            : mContext.getResources().getColor(R.color.grey_c5c5c5));
        }
    }
}
