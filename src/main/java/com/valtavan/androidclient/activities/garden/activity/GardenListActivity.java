/*
 * Shows the garden (小区) list through the shared house search screen. After the parent builds its
 * content view, the "search_content" node gets a provider that creates a
 * GardenListSearchController.
 */
package com.valtavan.androidclient.activities.garden.activity;

import com.valtavan.androidclient.activities.houseSearch.activity.QFFangSearchActivity;
import com.valtavan.androidclient.module.garden.GardenListSearchController;
import com.valtavan.androidclient.utils.NodeContext;
import com.valtavan.androidclient.utils.ObjectProvider;

public class GardenListActivity extends QFFangSearchActivity{

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        // This runs after super.onSetContentView, so the parent's node setup is in place first;
        // each provide call returns a new controller.
        n().child("search_content").setProvider(new ObjectProvider() {
            @Override
            public Object provide(NodeContext node) {
                return new GardenListSearchController();
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "小区列表";
    }

}
