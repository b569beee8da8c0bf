/*
 * Adds no code of its own; all its behavior comes from the Umeng WXCallbackActivity it extends.
 */
package com.android.qfangpalm.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {}
