/*
 * Hosts MyValtavanFragment full screen in a title-less activity with a transparent status bar. The
 * back button closes the activity.
 */
package com.valtavan.androidclient.activities.mine;

import android.os.Bundle;
import android.view.View;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.baselibrary.utils.StatusBarUtil;

public class MyValtavanActivity extends IndependentBaseActivity {
    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleViewVisibility(View.GONE);
        // The fragment is added only on first creation, so it is not replaced again when the
        // activity is recreated with saved state.
        if (savedInstanceState == null) {
            replaceFragment(MyValtavanFragment.class.getName());
        }
        StatusBarUtil.setStatusTransbarent(this, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The transparent status bar is applied again whenever the window focus changes, as well
        // as in onCreate.
        StatusBarUtil.setStatusTransbarent(this, true);
    }

    @Override
    protected String getScreenName() {
        return "我的Q房";
    }
}
