/*
 * Shows the list of hot new-house projects in a panel built through NewHouseHotListPanelFactory. A
 * MapHelper passes each location update to the panel's locationLouPanDistance. The back button
 * closes the screen, isCanScroll returns false, and the map helper is torn down in onDestroy
 * before the base class.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.activities.house.activity.QFFangBaseActivity;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.qfangmobile.viewex.NewHouseHotListPanel;
import com.valtavan.qfangmobile.viewex.NewHouseHotListPanelFactory;
import com.valtavan.qfangmobilecore.R;

/**
 * 热门新房
 */
public class QFNewHouseHotActivity extends QFFangBaseActivity {
    NewHouseHotListPanel louPanListPanel;
    MapHelper mapHelper;

    @Override
    public boolean isCanScroll() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The helper is torn down before the base class's own onDestroy runs.
        mapHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getScreenName() {
        return "热门新盘";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_hot);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QFNewHouseHotActivity.this.finish();
            }
        });
        mapHelper = new MapHelper() {
            @Override
            protected void onLocationCityName(String name) {
                super.onLocationCityName(name);
            }

            @Override
            public void onLocationChanged(MyLocationData locData) {
                super.onLocationChanged(locData);
                // Each location fix is forwarded to the list panel through locationLouPanDistance.
                louPanListPanel.locationLouPanDistance(locData);
            }
        };
        n().c("mapHelper").sO(mapHelper);
        // The factory has its parent node set, then init and build are called, before the panel
        // node is read and cast to NewHouseHotListPanel. The panel's own init comes last.
        NewHouseHotListPanelFactory newHouseHotListPanelFactory = new NewHouseHotListPanelFactory();
        newHouseHotListPanelFactory.setParentNode(n());
        newHouseHotListPanelFactory.init();
        newHouseHotListPanelFactory.build();
        louPanListPanel = newHouseHotListPanelFactory.getFangListPanelNode().as(NewHouseHotListPanel.class);
        louPanListPanel.init();
    }

}
