/*
 * Shows hot business areas as a three-column grid of pictures and names, and on tap opens the
 * rental office list filtered to that area. initView finds the grid and fixes its column count.
 * addData binds the list, sets the click listener and only then attaches the view to the
 * container, so a null or empty list leaves the section out entirely.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.FixedGridView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.model.home.HotBusiness;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;

import java.util.List;

/**
 * 写字楼首页：热门商圈。A tap opens the office list of that business area.
 */
public class OfficeHotBusinessView extends BaseView {
    private FixedGridView gridView;

    public OfficeHotBusinessView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_office_hot_business;
    }

    @Override
    protected void initView() {
        gridView = (FixedGridView) findViewById(R.id.gv_office_hot_business);
        // Set once here, so every addData call lays items out in three columns.
        gridView.setNumColumns(3);
    }

    /**
     * Added to the container only when there is at least one business area.
     */
    public void addData(LinearLayout container, List<HotBusiness> hotBusinesses) {
        if (hotBusinesses == null || hotBusinesses.isEmpty()) {
            return;
        }
        gridView.setAdapter(new QuickAdapter<HotBusiness>(mContext, R.layout.item_office_hot_business, hotBusinesses) {
            @Override
            protected void convert(BaseAdapterHelper helper, HotBusiness item) {
                GlideImageManager.loadImageNoSize(mContext, item.getPicture(), (ImageView) helper.getView(R.id.iv_office_business));
                helper.setText(R.id.tv_office_business_name, item.getName());
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Asking the parent's adapter matches the position to the adapter the grid
                // actually holds; a null item opens nothing.
                HotBusiness item = (HotBusiness) parent.getAdapter().getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, OfficeListActivity.class);
                    // The list always opens in rent mode, narrowed to the area by its pinyin name
                    // under search_region.
                    intent.putExtra("OFFICE", OfficeEnum.RENT);
                    intent.putExtra("search_region", item.getAreaPinYin());
                    mContext.startActivity(intent);
                }
            }
        });
        // Adding a view that already has a parent throws, so addData should get this far at most
        // once per instance.
        container.addView(this);
    }
}
