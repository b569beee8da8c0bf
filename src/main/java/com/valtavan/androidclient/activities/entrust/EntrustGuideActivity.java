/*
 * Guide screen for starting a sale entrust. It shows a scrollable page whose title bar reacts to
 * scrolling, closes on the back button and opens the house release form on the contact button.
 */
package com.valtavan.androidclient.activities.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.baselibrary.listener.QfTopScrollListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.user.map.R;

public class EntrustGuideActivity extends MyBaseActivity {
    private QfTopScrollListener scrollListener;
    @BindView(R.id.scroll_view)
    QFScrollView qfScrollView;
    @BindView(R.id.rl_title)
    View rlTitle;

    /**
     * Passes the cached current city as qfCity so the release form starts in that city.
     */
    protected void startReleaseHouse() {
        Intent intent = new Intent(activity, ReleaseHouseActivity.class);
        intent.putExtra("qfCity", CacheManager.getCurrentCity());
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_entrust_guide_detail);
        // Must follow setContentView so the annotated views exist when they are bound; the scroll
        // listener set up next needs both of them.
        ButterKnife.bind(this);
        scrollListener = new QfTopScrollListener(this, rlTitle, false);
        qfScrollView.setScrollViewListener(scrollListener);
    }


    @OnClick({R.id.iv_back, R.id.tv_contact})
    void submitClick(View view) {
        // Only these two ids are wired to this handler, so any other id falls through without
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contact:
                startReleaseHouse();
                break;
        }
    }


    @Override
    protected String getPageTitle() {
        return "卖房委托";
    }
}
