/*
 * Screen that shows InformationFragment under a fixed title, closes on back, and reports a fixed
 * screen name.
 */
package com.valtavan.androidclient.qchat.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.information.InformationFragment;

public class ImConversationActivity extends IndependentBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated from saved state, so showFragment runs only on
        // first creation; the title is set every time.
        if (savedInstanceState == null) {
            showFragment(InformationFragment.class.getName());
        }
        setTitleText("选择经纪人");
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected String getScreenName() {
        return "Q聊会话列表页面";
    }
}
