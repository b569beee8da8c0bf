/*
 * Builds a five-column grid of every facility the app knows and marks which ones a given apartment
 * has. addFacilitiesData creates one ApartmentFacility per ApartmentDetailFacilityEnum constant.
 * It flags and relabels each entry whose enum name matches an incoming facility name, then sorts
 * present entries ahead of absent ones. The list goes to the inner FacilitiesAdapter, and the view
 * is appended to the caller's LinearLayout. The adapter picks each cell's icon, text colour and
 * view_no overlay from the hasFacility flag. recyclerFacilities is filled by ButterKnife.bind in
 * initView, so initView must run before addFacilitiesData.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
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
import com.valtavan.androidclient.pojo.apartment.ApartmentFacility;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApartmentDetailFacilitiesView extends BaseView {

    private static final String TAG = "ApartmentDetailFacilitiesView";


    @BindView(R.id.recycler_facilities)
    RecyclerView recyclerFacilities;

    public ApartmentDetailFacilitiesView(Context context) {
        super(context);
    }


    /**
     * 添加房屋设施数据，并添加到viewgroup中
     */
    public void addFacilitiesData(LinearLayout parent,List<ApartmentFacility> facilities){
        // Every enum constant becomes a starting entry with hasFacility false, so the grid always
        // shows all of them, present or not. Twelve constants in five columns give rows of 5, 5
        // and 2.
        final List<ApartmentFacility> datas = new ArrayList<>();
        ApartmentDetailFacilityEnum[] values = ApartmentDetailFacilityEnum.values();
        for (ApartmentDetailFacilityEnum value : values){
            ApartmentFacility apartmentFacility = new ApartmentFacility(value.name(),value.getDesc(),value.getDrawableResourceId(),
                    value.getDrawableResourceNoId(),false);
            datas.add(apartmentFacility);
        }
        // A null or empty list leaves every entry unflagged, so all cells keep their enum desc and
        // are drawn greyed.
        if(facilities != null && !facilities.isEmpty()){
            for(int i=0;i < facilities.size();i++){
                String name = facilities.get(i).getName();
                String desc = facilities.get(i).getDesc();
                // Matching uses the constant's name(), so an incoming name "SOFA" hits SOFA. A
                // null name or one matching no constant is ignored, and for a repeated name the
                // later entry's desc wins. The incoming desc replaces the enum's own text.
                for (int j=0;j<datas.size();j++){
                    ApartmentFacility data = datas.get(j);
                    if(name != null && name.equals(data.getName())){
                        data.setDesc(desc);
                        data.setHasFacility(true);
                    }
                }
            }
        }
        // Collections.sort is stable, so this comparator only moves present entries before absent
        // ones and keeps enum order within each group. If only WASHER and SOFA are present, the
        // grid starts WASHER, SOFA, BED, AIRCONDITIONER.
        Collections.sort(datas, (o1, o2) -> {
            int order = 0;
            if(!o1.isHasFacility() && o2.isHasFacility()) {
                return 1;

            }else if(o1.isHasFacility() && !o2.isHasFacility()) {

                return -1;
            }
            return order;
        });
        // Five cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,5);
        recyclerFacilities.setLayoutManager(gridLayoutManager);
        FacilitiesAdapter adapter = new FacilitiesAdapter(datas,mContext);
        recyclerFacilities.setAdapter(adapter);
        // The view joins the parent only after its adapter and list are in place.
        parent.addView(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_apartment_detail_facilities;
    }



    /**
     * Renders one grid cell per ApartmentFacility from item_apartment_detail_room_facility.
     */
    class FacilitiesAdapter extends BaseQuickAdapter<ApartmentFacility, BaseViewHolder> {


        public FacilitiesAdapter(@Nullable List<ApartmentFacility> data,Context context) {
            super(R.layout.item_apartment_detail_room_facility, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApartmentFacility item) {
            if(item == null){
                return;
            }
            ImageView ivFacility = helper.getView(R.id.iv_facility);
            // Present entries use the normal icon and absent ones the _no icon; the same flag
            // picks the text colour and view_no below.
            int drawableId = item.isHasFacility() ? item.getDrawableResourceId() : item.getDrawableResourceNoId();
            ivFacility.setImageResource(drawableId);
            TextView tvFacilityName = helper.getView(R.id.tv_facility_name);
            tvFacilityName.setText(item.getDesc());
            if(item.isHasFacility()){
                tvFacilityName.setTextColor(mContext.getResources().getColor(R.color.black_33333));

            }else{
                tvFacilityName.setTextColor(mContext.getResources().getColor(R.color.grey_c5c5c5));
            }
            View viewNo = helper.getView(R.id.view_no);
            // view_no is shown only for absent entries.
            viewNo.setVisibility(item.isHasFacility() ? View.GONE : View.VISIBLE);
        }
    }
}
