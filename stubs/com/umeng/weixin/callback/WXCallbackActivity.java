// Stand-in for Umeng WeChat SDK com.umeng.weixin.callback.WXCallbackActivity: the activity WeChat
// returns to. No WeChat here: it finishes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
