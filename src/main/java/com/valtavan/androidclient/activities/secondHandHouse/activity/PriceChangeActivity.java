/*
 * Shows a listing's price-change records, passed in by the caller, in a ListView. onCreate sets
 * the layout, reads the records from the "object" extra, and then calls initViews, which wires the
 * back button and fills PriceChangeAdapter once with the whole list.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.PriceChangeAdapter;
import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.user.map.R;

import java.util.List;

public class PriceChangeActivity extends MyBaseActivity {
    private List<PriceChangeBean> priceChanges;

    /**
     * init views
     */
    private void initViews() {

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView mListView = (ListView) findViewById(R.id.listview);
        BaseQuickAdapter<PriceChangeBean, BaseAdapterHelper> adapter = new PriceChangeAdapter(this);
        // The list is added once here and nothing in this screen refreshes it afterwards.
        adapter.addAll(priceChanges);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBar(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_price_change);
        // Must run before initViews, which hands this list to the adapter. An unchecked cast
        // assumes the extra is a serializable List<PriceChangeBean>.
        priceChanges = (List<PriceChangeBean>) getIntent().getSerializableExtra("object");
        initViews();
    }

    @Override
    protected String getAnalyticsPageName() {
        return "价格动态";
    }
}
