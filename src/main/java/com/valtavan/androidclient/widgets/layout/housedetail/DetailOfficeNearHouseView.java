/*
 * Shows up to three nearby office buildings under a fixed title and opens a building's detail
 * screen when a row is tapped. A caller builds the view with a business type, then calls initData
 * with the list and a container. initData stores the list, fills the title and list view through
 * initNearAreaPrice, and only then adds the view to the container. A tap reads the row's item back
 * from the adapter and passes its id, the business type and the cached data source to the detail
 * activity.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeDetailNearAdapter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.tubb.smrv.R;

import java.util.List;

public class DetailOfficeNearHouseView extends BaseView {
    ListView listView;
    TextView title;
    private List<GardenDetailBean> OfficeBuildingList;
    /**
     * Business type given to the row adapter and to the detail screen. The constructor's last
     * assignment leaves it equal to the argument, null included.
     */
    private String bizType;

    public DetailOfficeNearHouseView(Context context, String bizType) {
        super(context);
        this.bizType = "SALE";
        this.bizType = bizType;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(com.android.qfangpalm.R.id.listview);
    }


    /**
     * Any exception while filling the view is shown through NToast.showException. A null list is
     * one example. Because addView comes after the fill, a failed fill leaves the view out of the
     * container.
     */
    public void initData(List<GardenDetailBean> lists, LinearLayout container_near) {
        try {
            this.OfficeBuildingList = lists;
            initNearAreaPrice();
            container_near.addView(this);
        } catch (Exception e) {
            NToast.showException(mContext, e);
        }

    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.qf_near_area_price;
    }

    protected void initNearAreaPrice() {
        title.setText("周边房源推荐");
        // Keeps the first three rows only; a list of 5 becomes a subList view over items 0 to 2.
        // That view is backed by the caller's list.
        if (OfficeBuildingList.size() > 3) {
            OfficeBuildingList = OfficeBuildingList.subList(0, 3);
        }
        listView.setAdapter(new OfficeDetailNearAdapter(mContext, com.android.qfangpalm.R.layout.item_all_house_list_qf, OfficeBuildingList, bizType));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GardenDetailBean dsb = (GardenDetailBean) parent.getAdapter().getItem(position);
                // A null row item is ignored, so no activity starts.
                if (dsb == null) {
                    return;
                }
                startDetailActivity(dsb.getId());
            }

        });

    }

    /**
     * The detail screen receives the building id as "loupanId", along with the stored business
     * type and CacheManager's current data source.
     */
    private void startDetailActivity(String id) {
        Intent i = new Intent(mContext, QFOfficeBuildingDetailActivity.class);
        i.putExtra("loupanId", id);
        i.putExtra("bizType", bizType);
        i.putExtra("dataSource", CacheManager.getDataSource());
        mContext.startActivity(i);
    }
}
