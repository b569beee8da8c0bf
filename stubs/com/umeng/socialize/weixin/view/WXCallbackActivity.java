// Stand-in for Umeng share SDK com.umeng.socialize.weixin.view.WXCallbackActivity: the activity
// WeChat returns to after a share or sign-in. No WeChat here: it finishes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
