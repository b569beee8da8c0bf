/*
 * Shows the notifications screen: it sets the visible title, shows the notification fragment on a
 * fresh start, and closes when back is pressed.
 */
package com.valtavan.androidclient.activities.home;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.home.view.JPushNotificationFragment;

public class NotificationActivity extends IndependentBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("通知提醒");
        // The fragment is only shown when there is no saved state, so a recreated activity does
        // not call showFragment again.
        if (savedInstanceState == null) {
            if (savedInstanceState == null) {
                showFragment(JPushNotificationFragment.class.getName());
            }
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected String getPageTitle() {
        // This string differs from the visible title set in onCreate.
        return "通知提醒页面";
    }
}
