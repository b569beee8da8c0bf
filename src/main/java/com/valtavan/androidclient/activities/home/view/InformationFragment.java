/*
 * Messages tab that switches its content area between the IM conversation list and push
 * notifications. A radio group in the host activity drives the switch, and the chosen tab is
 * stored on MainActivity so it can be restored when the fragment resumes. The host must be a
 * MainActivity, and onCreateFragmentView must run before initViewsInFragment, since both the casts
 * and the view lookups go through mActivity.
 */
package com.valtavan.androidclient.activities.home.view;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.qfangmobile.im.activity.conversation.IMConversationFragment;
import com.valtavan.baselibrary.utils.CacheManager;

public class InformationFragment extends BaseFragment {

    RadioButton btnQChat;
    RadioButton btnNotification;
    RadioGroup radioGroup;
    IMConversationFragment imConversationFragment;
    FragmentManager fm;
    JPushNotificationFragment jPushNotificationFragment;
    ImformationTabEnum customerTabEnum;


    private MyBaseActivity mActivity;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {

        mActivity = (MyBaseActivity) getActivity();
        // Views are looked up later on the activity rather than on this inflated layout.
        return inflater.inflate(R.layout.fragment_imformation, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        radioGroup = (RadioGroup) mActivity.findViewById(R.id.llBottomOperate);
        btnQChat = (RadioButton) mActivity.findViewById(R.id.btnQChat);
        btnNotification = (RadioButton) mActivity.findViewById(R.id.btnNotification);

        radioGroup.setOnCheckedChangeListener(checkedChangeListener);

    }

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Each selection builds a new fragment instance and replaces whatever occupies
            // fragmentContent, so the earlier tab's state is not kept.
            fm = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // Any id other than btnQChat counts as the notification tab.
            if (checkedId == R.id.btnQChat) {
                ((MainActivity) mActivity).setImformationTabEnum(ImformationTabEnum.Qchat);

                //QChat
                imConversationFragment = new IMConversationFragment();
                transaction.replace(R.id.fragmentContent, imConversationFragment );
            } else {
                ((MainActivity) mActivity).setImformationTabEnum(ImformationTabEnum.JPushNotification);
                jPushNotificationFragment = new JPushNotificationFragment();
                transaction.replace(R.id.fragmentContent, jPushNotificationFragment);
            }
            transaction.commit();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        CacheManager.clearTempDataSource();
        // A null stored tab, as before any selection, defaults to QChat. RadioGroup.check does
        // nothing when the id is already checked, so the listener, and with it a fragment swap,
        // only runs when the selection differs.
        customerTabEnum = ((MainActivity) mActivity).getImformationTabEnum();
        if (customerTabEnum == null||customerTabEnum == ImformationTabEnum.Qchat) {
            radioGroup.check(R.id.btnQChat);
        } else {
            radioGroup.check(R.id.btnNotification);
        }
    }

    public enum ImformationTabEnum{
        Qchat,JPushNotification
    }
}
