package com.valtavan.androidclient.activities.homepage.home.view;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.MyValtavanFragment;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.widgets.EasyFragmentTabHostSaveState;
import com.valtavan.qfangmobile.im.activity.conversation.IMConversationFragment;
import com.valtavan.qfangmobile.im.activity.imchat.IMChatActivity;
import com.valtavan.qfangmobile.im.async.LoginIMTask;
import com.valtavan.androidclient.qchat.entity.ECContacts;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.qfangmobilecore.R;

public class MainActivity extends MyBaseActivity implements TabHost.OnTabChangeListener {

    public static String TAB_INDEX = "tab_index";
    public static int MYQFANG_INDEX = 3;
    EasyFragmentTabHostSaveState mTabHost;
    String tag = "MainActivity";
    private InternalReceiver internalReceiver;
    private String homeFragmentName = QFHomeFragment.class.getSimpleName();
    private String collectSimpName = QFMyCollectionNewFragment.class.getSimpleName();
    private String myValtavan = MyValtavanFragment.class.getSimpleName();

    private long startTime = 0;

    @Override
    protected String getScreenName() {
        return getString(R.string.google_statistics_qfnewhouse_activity);
    }

    public static final int[] images = {R.drawable.home_icon, R.drawable.map_icon,
            R.drawable.q_chat_icon, R.drawable.my_icon};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateUtil.printCurrenTime(MainActivity.class.getSimpleName());
        setContentView(R.layout.activity_main_activity);
        mTabHost = (EasyFragmentTabHostSaveState) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.addTab(mTabHost.newTabSpec(homeFragmentName).setIndicator(getTabView("首页", 0)), QFHomeFragment.class,
                null);
        mTabHost.addTab(mTabHost.newTabSpec(collectSimpName).setIndicator(getTabView("收藏", 1)),
                QFMyCollectionNewFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("custom").setIndicator(getTabView("Q聊", 2)),
                IMConversationFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(myValtavan).setIndicator(getTabView("我的", MYQFANG_INDEX)),
                MyValtavanFragment.class, null);
        mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        mTabHost.setOnTabChangedListener(this);
        TabWidget tabWidget = mTabHost.getTabWidget();
        tabWidget.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLogin();
            }
        });
        loginIM();
        registerIMReceiver();
    }

    @TargetApi (Build.VERSION_CODES.CUPCAKE)
    private void loginIM() {
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        new LoginIMTask(self, ((MyBaseActivity) self).dataSource, Utils.AppInfoUtils.getDeviceId(self),
                userInfo != null ? userInfo.getId() : null).execute();
    }


    protected final void registerIMReceiver() {
        IntentFilter intentfilter;
        intentfilter = new IntentFilter();
        intentfilter.addAction(Action_New_message);

        internalReceiver = new InternalReceiver();
        registerReceiver(internalReceiver, intentfilter);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String userName = intent.getStringExtra("Main_FromUserName");
        ECContacts contacts = intent.getParcelableExtra("CONTACTS");
        if (null != contacts) {
            Logger.e(tag, "[onNewIntent] userName = " + userName + " , contact_id " + contacts.getContactid());

            Intent chatIntent = new Intent(MainActivity.this, IMChatActivity.class);
            chatIntent.putExtra("from", 1);
            chatIntent.putExtra("VoipId", contacts.getContactid());
            chatIntent.putExtra("voipName", contacts.getNickname());
            chatIntent.putExtra("userid", contacts.getContactUserId());
            chatIntent.putExtra("agent_head", contacts.getContactPicurl());
            startActivity(chatIntent);
        }
    }


    class InternalReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            if (intent == null || null == intent)
                return;

            String action = intent.getAction();
            if (Action_New_message.equals(action)) {
                MySharedPreferences.saveBoolean(MainActivity.this, "UNREAD_MESSAGE", true);
                refreshTalkTip();
            }
        }
    }

    public View getTabView(CharSequence text, int image) {
        View item = View.inflate(this, R.layout.item_maintab, null);
        TextView tv_tab_name = (TextView) item.findViewById(R.id.tv_tab_name);
        ImageView iv_tab_icon = (ImageView) item.findViewById(R.id.iv_tab_icon);
        ImageView iv_tip_icon = (ImageView) item.findViewById(R.id.iv_tip_icon);
        if (image == 2 && MySharedPreferences.getBoolean(this, "UNREAD_MESSAGE", false)) {
            iv_tip_icon.setVisibility(View.VISIBLE);
        } else {
            iv_tip_icon.setVisibility(View.GONE);
        }
        tv_tab_name.setText(text);
        iv_tab_icon.setImageResource(images[image]);
        return item;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onTabChanged(String tabId) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (internalReceiver != null)
            try {
                unregisterReceiver(internalReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void isLogin() {
        if (null == userInfo) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 10086);
        } else {
            mTabHost.setCurrentTab(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("mainactivity requestCode " + requestCode + " resultCode " + resultCode);
        if (resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra(LoginActivity.LOGIN_RESULT);
            if (LoginActivity.LOGIN_SUCCESS.equals(stringExtra)) {
                mTabHost.setCurrentTab(1);
                Logger.d("stringExtra" + stringExtra);
            }
        }
    }


    public void refreshTalkTip() {
        View qChatView = mTabHost.getTabWidget().getChildAt(2);
        ImageView iv_tip_icon = (ImageView) qChatView.findViewById(R.id.iv_tip_icon);
        if (qChatView != null) {
            if (MySharedPreferences.getBoolean(this, "UNREAD_MESSAGE", false)) {
                iv_tip_icon.setVisibility(View.VISIBLE);
            } else {
                iv_tip_icon.setVisibility(View.GONE);
            }
        }
    }
}
