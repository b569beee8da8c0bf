/*
 * Inflates a titled section that bind fills with nearby new houses, shown in a vertical
 * RecyclerView with nested scrolling turned off. Tapping a row opens the new-house detail page for
 * that row's garden id. After binding, getAdapterData returns the adapter's rows.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseHotNewHouseAdapter;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房详情“周边楼盘”：附近新盘列表，点选打开该楼盘详情
 */
public class NearHouseNewhouseDetailView extends LinearLayout {

    private NewhouseHotNewHouseAdapter adapter;

    public NearHouseNewhouseDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_newhouse_detail_near_hosue, this);
    }

    public void bind(List<NewHouseDetailBean> houses, LinearLayout container) {
        // Null or empty input, or a null container, leaves the view unbound and out of any layout.
        // getAdapterData then returns an empty list.
        if (houses == null || houses.isEmpty() || container == null) {
            return;
        }
        ((TextView) findViewById(R.id.title)).setText("周边楼盘");
        RecyclerView recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets its own ArrayList copy, so later adds or removes on houses do not reach
        // it.
        adapter = new NewhouseHotNewHouseAdapter(new ArrayList<>(houses));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            NewHouseDetailBean house = adapter.getItem(position);
            // Rows without a garden are ignored instead of opening a page with no id.
            if (house != null && house.getGarden() != null) {
                Intent intent = new Intent(getContext(), QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", house.getGarden().getId());
                // NEW_TASK lets the start succeed even when getContext() is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        container.addView(this);
    }

    /** 列表中的楼盘（用于曝光统计）；未绑定时为空表 */
    public List<NewHouseDetailBean> getAdapterData() {
        // Before bind, this returns a new empty list on each call. After bind, it returns whatever
        // the adapter's getData gives.
        return adapter == null ? new ArrayList<NewHouseDetailBean>() : adapter.getData();
    }
}
