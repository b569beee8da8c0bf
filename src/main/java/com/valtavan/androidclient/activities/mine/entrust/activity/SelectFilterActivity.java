/*
 * Shows a fixed list of ten house orientations and returns the one tapped. The choice is delivered
 * two ways: as RESULT_OK with the "house_direction" extra, and by assigning the static
 * PerfectHouseInfoFragment.direction, before the screen finishes. The back button finishes without
 * setting a result, so the caller gets the default canceled result and the static field is left
 * unchanged.
 */
package com.valtavan.androidclient.activities.mine.entrust.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.fragment.PerfectHouseInfoFragment;
import com.valtavan.androidclient.activities.mine.entrust.adapter.SelectorFilterAdapter;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;

import java.util.ArrayList;

public class SelectFilterActivity extends MyBaseActivity {

    private ListView filterList;
    private static final String TAG = "SelectFilterActivity";
    private SelectorFilterAdapter adapter;
    /**
     * Filled once in initViews, before the adapter is created.
     */
    private ArrayList<DirectionEntity> directions = new ArrayList<DirectionEntity>();
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectfilter);
        initViews();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        filterList = (ListView) findViewById(R.id.lv_filter);
        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the adapter, so position maps to the same entry in
                // directions.
                DirectionEntity entity = (DirectionEntity) parent.getItemAtPosition(position);
                if (null != entity) {
                    Intent data = new Intent();
                    data.putExtra("house_direction",entity);
                    setResult(Activity.RESULT_OK,data);
                    // Writing the static field lets the fragment read the choice even where it
                    // does not receive the activity result.
                    PerfectHouseInfoFragment.direction = entity;
                    finish();
                }
            }
        });
        // Each entry pairs a display label with the code value sent on.
        directions.add(new DirectionEntity("东","EAST"));
        directions.add(new DirectionEntity("南","SOUTH"));
        directions.add(new DirectionEntity("西","WEST"));
        directions.add(new DirectionEntity("北","NORTH"));
        directions.add(new DirectionEntity("东北","NORTHEAST"));
        directions.add(new DirectionEntity("东南","SOUTHEAST"));
        directions.add(new DirectionEntity("东西","WESTEAST"));
        directions.add(new DirectionEntity("南北","NORTHSOUTH"));
        directions.add(new DirectionEntity("西北","NORTHWEST"));
        directions.add(new DirectionEntity("西南","SOUTHWEST"));

        // Created after all ten entries are added, so the list is complete when it is first drawn.
        adapter = new SelectorFilterAdapter(context, directions);
        filterList.setAdapter(adapter);
    }
    @Override
    protected String getPageTitle() {
        return "房源筛选条件界面：选择朝向,房源设施等";
    }
}
