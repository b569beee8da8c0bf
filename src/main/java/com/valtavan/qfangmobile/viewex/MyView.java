/*
 * An abstract event-listener base that lets a view-side component act like its host activity.
 * Intent access, receiver registration, activity starts, resource and view lookups, posting and
 * lifecycle listeners are all forwarded to the activity from getActivity(). Calls that need
 * base-class helpers cast that activity to MyBaseActivity. onNodeAttached caches the activity in
 * self and builds a LayoutInflater from it, so getIntent and any use of layoutInflater depend on
 * the node having been attached first. It also keeps a selected-item string that callers can set
 * and read.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.EventListener;
import com.valtavan.androidclient.utils.EventNode;
import com.valtavan.baselibrary.utils.XPTAPP;

public abstract class MyView extends EventListener {
    public static String TAG = "valtavan";
    /**
     * Null until onNodeAttached runs; only getIntent reads it, while the other forwarders call
     * getActivity() on each use.
     */
    protected MyBaseActivity self;

    protected LayoutInflater layoutInflater;

    /**
     * Uses the cached self rather than getActivity(), so calling this before the node is attached
     * throws a NullPointerException.
     */
    public Intent getIntent() {
        return self.getIntent();
    }

    public void fixRepeatSubmit(View v) {
        ((MyBaseActivity) getActivity()).fixRepeatSubmit(v);
    }

    public void addDestroyListener(Runnable object) {
        ((MyBaseActivity) getActivity()).addDestroyListener(object);
    }

    public void addPauseListener(Runnable object) {
        ((MyBaseActivity) getActivity()).addPauseListener(object);
    }

    public void registerReceiver(android.content.BroadcastReceiver receiver, IntentFilter intentFilter) {
        getActivity().registerReceiver(receiver, intentFilter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
    }

    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    private String selectedItem;//当前选中的

    public XPTAPP getXPTAPP() {
        return ((MyBaseActivity) getActivity()).getXPTAPP();
    }

    public DemoApplication getMyApplication() {
        return ((MyBaseActivity) getActivity()).getMyApplication();
    }

    public Resources getResources() {
        return getActivity().getResources();
    }


    /**
     * Runs the parent attach hook first, then caches the host activity and an inflater for it; the
     * cast throws ClassCastException if the host is not a MyBaseActivity.
     */
    @Override
    public void onNodeAttached(EventNode node) {
        super.onNodeAttached(node);
        self = (MyBaseActivity) getActivity();
        layoutInflater = LayoutInflater.from(getActivity());
    }

    public View findViewById(int id) {
        return getActivity().findViewById(id);
    }

    public void myPostDelayed(Runnable r, int delay) {
        ((MyBaseActivity) getActivity()).myPostDelayed(r, delay);
    }

    public void myPost(Runnable runnable) {
        ((MyBaseActivity) getActivity()).myPost(runnable);
    }
}
