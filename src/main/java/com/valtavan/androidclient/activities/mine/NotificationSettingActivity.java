/*
 * Shows whether the app may post notifications and sends the user elsewhere to change that. Once
 * the views are bound, the open button launches the system notification screen for this package,
 * with the intent chosen by Android version. Four form rows each start
 * NotificationDetailSettingActivity with a numeric type extra. The enabled state is read again in
 * every onResume, so the tip and the button reflect any change the user made in system settings
 * before returning.
 */
package com.valtavan.androidclient.activities.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class NotificationSettingActivity extends MyBaseActivity
{

    /**
     * Some ids come from a different R class than the others, but every one must still exist in
     * the inflated layout or binding fails.
     */
    @BindView(com.valtavan.user.map.R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.common_notification)
    CommonFormLayout common_notification;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(com.valtavan.user.map.R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.llayout_switch)
    LinearLayout llayout_switch;
    @BindView(R.id.common_second_house)
    CommonFormLayout commonSecondHouse;
    @BindView(R.id.common_new_house)
    CommonFormLayout commonNewHouse;
    @BindView(R.id.common_service)
    CommonFormLayout commonService;
    @BindView(R.id.common_valtavan)
    CommonFormLayout commonValtavan;
    /**
     * These values travel as the "type" extra from startDetailSetting, so they must stay in step
     * with how NotificationDetailSettingActivity reads that extra.
     */
    private static final int TYPE_SECOND_HOUSE = 1;
    private static final int TYPE_NEW_HOUSE = 2;
    private static final int TYPE_SERVICE = 3;
    private static final int TYPE_VALTAVAN = 4;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding because the annotated views are looked up in it;
        // initListeners runs last because the fields stay null until bind has run.
        setContentView(R.layout.activity_notification_setting);
        ButterKnife.bind(this);
        initListeners();
    }

    private void initListeners()
    {
        commonToolbar.setOnBackClickListener(() -> finish());
        // The button hands off to system settings; this page itself changes no notification state.
        tv_open.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                openNotificationSettings();
            }
        });

        // Each row passes its own constant, so the new-house row sends 2 and the service row sends
        // 3.
        commonSecondHouse.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                startDetailSetting(TYPE_SECOND_HOUSE);
            }
        });

        commonNewHouse.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                startDetailSetting(TYPE_NEW_HOUSE);
            }
        });
        commonService.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                startDetailSetting(TYPE_SERVICE);
            }
        });
        commonValtavan.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                startDetailSetting(TYPE_VALTAVAN);
            }
        });

    }

    /**
     * Builds one intent whose action and extras depend on the SDK level. The three version tests
     * cover disjoint ranges, so exactly one branch fills the intent. On API 24, for example, only
     * the middle branch runs, adding the package name and uid extras.
     */
    private void openNotificationSettings()
    {
        Intent localIntent = new Intent();
        // From Android 8.0 the package goes under the standard EXTRA_APP_PACKAGE key.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        }
        // From 5.0 through 7.1 the same action is used, but the package and uid go under the plain
        // "app_package" and "app_uid" keys.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
        }
        // < 5.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            // These releases fall back to the app's details page, identified by a package: URI
            // built from the package name.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(localIntent);
    }

    private void startDetailSetting(int type)
    {
        // mContext comes from the base activity, and the type extra carries one of the TYPE_
        // constants.
        Intent intent = new Intent(mContext,NotificationDetailSettingActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }


    @Override protected void initStatusBar()
    {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override protected String getPageTitle()
    {
        return "消息通知设置页面";
    }

    /**
     * Runs on every return to the page, so coming back from system settings refreshes the display.
     * Each of the four lines queries the notification manager separately. When notifications are
     * enabled, the tip is hidden and the button gets its grey label and border. Otherwise the tip
     * is shown and the button switches to the yellow prompt style.
     */
    @Override protected void onResume()
    {
        super.onResume();
        tv_tip.setVisibility(NotificationManagerCompat.from(this).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        tv_open.setText(NotificationManagerCompat.from(this).areNotificationsEnabled() ? "已开启" : "去开启");
        tv_open.setTextColor(NotificationManagerCompat.from(this).areNotificationsEnabled() ? getResources().getColor(com.valtavan.user.map.R.color.grey_999999) : getResources().getColor(com.valtavan.user.map.R.color.yellow_FFB200));
        tv_open.setBackgroundResource(NotificationManagerCompat.from(this).areNotificationsEnabled() ? R.drawable.shape_grey999999_egde_2dp : R.drawable.shape_ffb200_edge_2dp);
    }
}
