/*
 * Relies entirely on WXCallbackActivity for WeChat callback handling; adds nothing.
 */
package com.android.qfangpalm.umengshare;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
