/*
 * Shows a list of office buildings, each row with a picture, a name and a region, and opens the
 * building's detail page on tap. initView looks up the layout's list. addData then sets the
 * adapter and click listener and only at the end attaches this view to the caller's container, so
 * nothing appears until addData runs with a non-empty list.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

/**
 * 写字楼首页：优选楼盘。A tap opens the office building's detail page.
 */
public class OfficeHotBuildingView extends BaseView {
    private MyListView listView;

    public OfficeHotBuildingView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_office_hot_building;
    }

    @Override
    protected void initView() {
        listView = (MyListView) findViewById(R.id.lv_office_hot_building);
    }

    /**
     * Added to the container only when there is at least one building.
     */
    public void addData(LinearLayout container, List<GardenDetailBean> buildings) {
        // Returning before addView leaves this view detached, so the section is left out instead
        // of shown empty.
        if (buildings == null || buildings.isEmpty()) {
            return;
        }
        listView.setAdapter(new QuickAdapter<GardenDetailBean>(mContext, R.layout.item_office_hot_building, buildings) {
            @Override
            protected void convert(BaseAdapterHelper helper, GardenDetailBean item) {
                GlideImageManager.loadImageNoSize(mContext, item.getIndexPictureUrl(), (ImageView) helper.getView(R.id.iv_office_building));
                helper.setText(R.id.tv_office_building_name, item.getName());
                helper.setText(R.id.tv_office_building_region, item.getRegionStr());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent's adapter is asked, so the position is read against whatever adapter
                // the list actually holds; a null item opens nothing.
                GardenDetailBean item = (GardenDetailBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, QFOfficeBuildingDetailActivity.class);
                    intent.putExtra("loupanId", item.getId());
                    // Always opens the detail in rent mode; the building id travels under
                    // loupanId.
                    intent.putExtra("bizType", "RENT");
                    mContext.startActivity(intent);
                }
            }
        });
        // Adding a view that already has a parent throws, so addData should get this far at most
        // once per instance.
        container.addView(this);
    }
}
