/*
 * Shows an office building's extra property details in four sections: base, tenement, park and
 * other. initData finds the four lists and starts HouseMorePropertyPresenter with houseId and the
 * office-building URL. The presenter answers through onShowMoreProperty, or through onError, which
 * only shows a toast. For each section, a non-empty list gets its container shown and its own
 * MorePropertyAdapter; an empty or missing list has its list view hidden.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.TextDialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.MorePropertyAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseMorePropertyPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.impl.OnShowHouseMorePropertyListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.pojo.secondHandHouse.HouseDetailPropertyResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

/**
 * 写字楼 更多信息
 */

public class OfficeBuildingDetailMoreDialog extends TextDialog implements OnShowHouseMorePropertyListener {
    private static final String TAG = "OfficeLoupanDetailMoreDialog";
    private Context mContext;
    /**
     * Passed unchanged to the presenter and selects which building's details load.
     */
    private String houseId;
    /**
     * The four lists are filled from the response's base, tenement, park and other lists
     * respectively.
     */
    private MyListView lvBaseProperty;
    private MyListView lv_wuye_property;
    private MyListView lv_park_property;
    private MyListView lv_other_property;

    public OfficeBuildingDetailMoreDialog(@NonNull Context context,String houseId) {
        super(context);
        this.mContext = context;
        this.houseId = houseId;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_officebuilding_detail_more_property;
    }


    /**
     * Reads the lists from viewContent, which TextDialog supplies. The presenter is held only in a
     * local variable, and results come back through the listener registered here.
     */
    @Override
    public void initData() {
        //初始化属性view
        lvBaseProperty = (MyListView) viewContent.findViewById(R.id.lv_base_property);
        lv_wuye_property = (MyListView) viewContent.findViewById(R.id.lv_wuye_property);
        lv_park_property = (MyListView) viewContent.findViewById(R.id.lv_park_property);
        lv_other_property = (MyListView) viewContent.findViewById(R.id.lv_other_property);
        //加载基本信息
        HouseMorePropertyPresenter presenter = new HouseMorePropertyPresenter();
        presenter.setOnShowMorePropertyListener(this);
        // The office-building URL goes in alongside houseId; this argument is what ties the
        // request to office buildings.
        presenter.loadMoreProperty(houseId, IUrlRes.getOfficeBuildingMorePropertyUrl());

    }

    @Override
    protected int getParentBgResId() {
        // The white colour comes from a library's resource class, not the app's own R.
        return com.yongchun.library.R.color.white;
    }

    @Override
    public void onError() {
        // Shows only a toast; no section is changed.
        NToast.showToast(mContext,"加载失败");
    }

    @Override
    public String getTitle() {
        return "房源信息";
    }


    @Override
    public void onShowMoreProperty(HouseDetailPropertyResponse response) {
        // A null response changes nothing, leaving every section as the layout defines it.
        if (response != null) {
            List<HouseDetailProperty> base = response.getBase();
            List<HouseDetailProperty> tenement = response.getTenement();
            List<HouseDetailProperty> park = response.getPark();
            List<HouseDetailProperty> other = response.getOther();

            // Each section follows the same rule. A non-empty list makes its container visible and
            // gets a fresh adapter; a null or empty one hides the list view itself.
            if (base != null && !base.isEmpty()) {
                findViewById(R.id.layout_base).setVisibility(View.VISIBLE);
                // A new adapter per section keeps the four lists' data separate.
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(base);
                lvBaseProperty.setAdapter(adapter);
            } else {
                lvBaseProperty.setVisibility(View.GONE);
            }
            if (tenement != null && !tenement.isEmpty()) {
                findViewById(R.id.layout_wuye).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(tenement);
                lv_wuye_property.setAdapter(adapter);
            } else {
                lv_wuye_property.setVisibility(View.GONE);
            }
            if (park != null && !park.isEmpty()) {
                findViewById(R.id.layout_park).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(park);
                lv_park_property.setAdapter(adapter);
            } else {
                lv_park_property.setVisibility(View.GONE);
            }
            if (other != null && !other.isEmpty()) {
                findViewById(R.id.layout_other).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(other);
                lv_other_property.setAdapter(adapter);
            } else {
                lv_other_property.setVisibility(View.GONE);
            }
        }
    }

}
