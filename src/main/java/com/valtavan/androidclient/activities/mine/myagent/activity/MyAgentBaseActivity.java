/*
 * Hosts the agent screens and chooses the title bar and fragment from the "from" extra.
 * "exclusive" shows the exclusive-agent list with an add icon. "myagent" shows the phone-entry
 * form with a submit label and passes "myagent" to it. "addagent" shows the same form with a
 * confirm label and no arguments. Any other value leaves the activity with no fragment.
 */
package com.valtavan.androidclient.activities.mine.myagent.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.mine.myagent.activity.fragment.ExclusiveAgentFragment;
import com.valtavan.androidclient.activities.mine.myagent.activity.fragment.MyAgentFragment;

public class MyAgentBaseActivity extends IndependentBaseActivity {

    public static MyAgentBaseActivity instance = null;
    /**
     * Static, so it holds the value from the most recently created instance. It becomes null when
     * an intent has no "from" extra.
     */
    public static String from = "";

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected String getScreenName() {
        return "我的经纪人界面基类";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            Intent intent = getIntent();
            if (intent != null) {
                from = intent.getStringExtra("from");
                Bundle bundle = new Bundle();
                if ("exclusive".equals(from)) {//专属
                    setTitle("专属经纪人");
                    setRightImage(R.drawable.icon_add);
                    // A restored activity already holds its fragment, so a new one is added only
                    // on a fresh start.
                    if (savedInstanceState == null) {
                        replaceFragment(ExclusiveAgentFragment.class.getName());
                    }
                } else if ("myagent".equals(from)) {//我的
                    setTitle("我的经纪人");
                    setRightText("提交");
                    bundle.putString("from", "myagent");
                    if (savedInstanceState == null) {
                        replaceFragment(MyAgentFragment.class.getName(), bundle);
                    }
                } else if ("addagent".equals(from)) {//从专属页面跳转到添加按钮
                    setTitle("添加");
                    setRightText("确定");
                    if (savedInstanceState == null) {
                        // No bundle is passed here, so MyAgentFragment finds no arguments and
                        // falls back to an empty "from".
                        replaceFragment(MyAgentFragment.class.getName());
                    }
                }

            }
        }
    }
}
