/*
 * Forwards app analytics calls to MobclickAgent. Plain events and parameter maps pass straight
 * through, and page lifecycle goes to onResume and onPause. Screen views and category/action/label
 * events are recast as MobclickAgent events.
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * UmengUtil 的实际实现：把事件交给友盟统计；谷歌统计的事件和页面名按“类别/行为/标签”记为友盟事件
 */
public class UmengUtilSub {

    public void init(Context context) {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void onEvent(Context context, String eventID, String eventName) {
        MobclickAgent.onEvent(context, eventID, eventName);
    }

    public void onEvent(Context context, String eventID, HashMap<String, String> param) {
        MobclickAgent.onEvent(context, eventID, param);
    }

    public void onPause(Activity context) {
        MobclickAgent.onPause(context);
    }

    public void onResume(Activity context) {
        MobclickAgent.onResume(context);
    }

    public void onSendScreenName(Context context, String screenName) {
        // Every screen name goes under the one event id "screen_view", with the name as the
        // event's value.
        MobclickAgent.onEvent(context, "screen_view", screenName);
    }

    public void onGoogleEvent(Context context, String category, String action, String label) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("label", label);
        // The category becomes the event id, and action and label become its attributes, so all
        // actions of a category are grouped under one event.
        MobclickAgent.onEvent(context, category, map);
    }
}
