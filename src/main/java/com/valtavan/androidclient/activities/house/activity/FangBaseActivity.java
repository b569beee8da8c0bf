/*
 * Base activity for house screens. It builds one LayoutInflater in onCreate for subclasses, turns
 * off isCanScroll, and offers a login gate that callers check before they use user data.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;

public abstract class FangBaseActivity extends MyBaseActivity {
    public LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = LayoutInflater.from(this);
    }


    @Override
    public boolean isCanScroll() {
        return false;
    }


    /**
     * 登录信息未保存，跳转登录
     */
    public boolean needJumpLoginActivity() {
        // Returns true after starting LoginActivity and finishing this screen when userInfo is
        // null, which tells the caller to stop. Returns false otherwise.
        boolean result = false;
        if (userInfo == null) {
            startActivity(new Intent(self, LoginActivity.class));
            finish();
            result = true;
        }
        return result;
    }

}
