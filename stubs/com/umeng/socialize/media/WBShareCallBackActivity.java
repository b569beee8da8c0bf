// Stand-in for Umeng share SDK com.umeng.socialize.media.WBShareCallBackActivity: the activity Weibo
// returns to. No Weibo here: it finishes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
