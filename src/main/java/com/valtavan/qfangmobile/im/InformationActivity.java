/*
 * Hosts a two-tab screen that shows either a chat conversation list or a push notification list in
 * the fragmentContent container. onCreate binds the tab views, reads the isFromDetailShare and
 * object extras, and opens the tab that the object extra names, defaulting to chat. Each tab click
 * calls switchToQChat or switchToNotification, which restyle both tabs and replace the container
 * with a newly created fragment. The temporary data source in CacheManager is cleared on every
 * resume.
 */
package com.valtavan.qfangmobile.im;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.home.view.JPushNotificationFragment;
import com.valtavan.qfangmobile.im.activity.conversation.IMConversationFragment;
import com.valtavan.baselibrary.utils.CacheManager;

public class InformationActivity extends MyBaseActivity {
    private FragmentManager fm;
    private IMConversationFragment imConversationFragment; //QChat
    private JPushNotificationFragment jPushNotificationFragment; //Notification
    private TextView tv_qchat, tv_notification, tv_select_agent;
    private ImageView iv_back;

    private LinearLayout llayout_top_tab;


    /**
     * Set from the intent extra in onCreate. When true, the tab bar is hidden and only the
     * agent-selection title shows, but the starting-tab logic below still runs.
     */
    private boolean isFromDetailShare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_imformation);

        final Intent intent = getIntent();

        llayout_top_tab = (LinearLayout) this.findViewById(R.id.llayout_top_tab);
        tv_select_agent = (TextView) this.findViewById(R.id.tv_select_agent);
        tv_qchat = (TextView) this.findViewById(R.id.tv_qchat);
        tv_notification = (TextView) this.findViewById(R.id.tv_notification);
        if (intent != null && intent.hasExtra("isFromDetailShare")) {
            isFromDetailShare = intent.getBooleanExtra("isFromDetailShare", false);
        }

        if (isFromDetailShare) {
            llayout_top_tab.setVisibility(View.GONE);
            tv_select_agent.setText("选择经纪人");
            tv_select_agent.setVisibility(View.VISIBLE);
        }

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_qchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToQChat();
            }
        });
        tv_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToNotification();
            }
        });
        // The "object" extra picks the starting tab. A missing extra gives null, which opens chat
        // the same way Qchat does, and JPushNotification opens notifications.
        customerTabEnum = (ImformationTabEnum) this.getIntent().getSerializableExtra("object");
        if (customerTabEnum == null || customerTabEnum == ImformationTabEnum.Qchat) {
            switchToQChat();
        } else {
            switchToNotification();
        }
    }

    private void switchToQChat() {
        tv_qchat.setBackgroundResource(R.drawable.entrust_shape_text);
        tv_notification.setBackgroundDrawable(null);

        tv_qchat.setTextColor(getResources().getColor(com.yongchun.library.R.color.white));
        tv_notification.setTextColor(getResources().getColor(R.color.yellow));

        // The active tab is disabled so that tapping it again does not rebuild its fragment, and
        // the other tab is enabled so the user can switch back.
        tv_qchat.setEnabled(false);
        tv_notification.setEnabled(true);

        // replace discards whatever fragment is in fragmentContent. Each switch therefore starts
        // the chosen list from a fresh instance, and earlier fragment state is not kept.
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        imConversationFragment = new IMConversationFragment();
        transaction.replace(R.id.fragmentContent, imConversationFragment);
        transaction.commit();
    }

    private void switchToNotification() {
        tv_qchat.setBackgroundDrawable(null);
        tv_notification.setBackgroundResource(R.drawable.entrust_shape_text_right);

        tv_qchat.setTextColor(getResources().getColor(R.color.yellow));
        tv_notification.setTextColor(getResources().getColor(com.yongchun.library.R.color.white));

        tv_qchat.setEnabled(true);
        tv_notification.setEnabled(false);
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        jPushNotificationFragment = new JPushNotificationFragment();
        transaction.replace(R.id.fragmentContent, jPushNotificationFragment);
        transaction.commit();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only the first, so temporary cached data is
        // dropped each time the user comes back.
        CacheManager.clearTempDataSource();
    }

    @Override
    protected String getScreenName() {
        return "Q聊";
    }

    /**
     * The starting tab read from the intent in onCreate. It is not updated when the user switches
     * tabs.
     */
    private ImformationTabEnum customerTabEnum;

    public enum ImformationTabEnum {
        Qchat,
        JPushNotification
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFromDetailShare = false;
    }

}
