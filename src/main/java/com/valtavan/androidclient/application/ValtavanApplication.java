/*
 * Holds app-wide state that screens read and write through the static instance: the login and IM
 * flags, the chosen collection, a tip flag, the XPTAPP settings and the foreground Activity.
 * Activity lifecycle callbacks registered in onCreate keep currentActivity up to date. The rest
 * are plain fields with no persistence, so they reset when the process restarts.
 */
package com.valtavan.androidclient.application;

import android.app.Activity;
import android.os.Bundle;

import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.XPTAPP;

import java.lang.ref.WeakReference;

/**
 * Application state the screens share: whether the user and the chat (IM) connection are logged in,
 * the screen in front, the house a chat was opened about (collect type / model), the office
 * rent-free tip flag and the XPTAPP settings (location etc.).
 */
public class ValtavanApplication extends CCPApplication {

    /**
     * Public and static, and set after super.onCreate; CCPApplication's own instance field
     * receives the same object.
     */
    public static ValtavanApplication instance;

    private boolean loggedIn;
    private boolean rongConnected;
    private boolean showRentFreeTip = true;
    /**
     * Stays -1 until a screen sets a type.
     */
    private int collectType = -1;
    private BaseCollectModel collectModel;
    private BaseCollectModel newHouseCollect;
    /**
     * Created up front; getXptapp, getXptApp and getLocationService all return this same object.
     */
    private XPTAPP xptApp = new XPTAPP();
    /**
     * A weak reference, so tracking the foreground screen never keeps a finished Activity in
     * memory.
     */
    private WeakReference<Activity> currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both creation and resume make an activity current, so a screen counts even
                // before it resumes.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is the tracked one; destroying a
                // background screen leaves the current one in place.
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static ValtavanApplication getInstance() {
        return instance;
    }

    /** The screen last shown, or null. */
    public Activity getCurrentActivity() {
        // Returns null both before any activity has been tracked and after the referent has been
        // collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isRongConnected() {
        return rongConnected;
    }

    public void setRongConnected(boolean rongConnected) {
        this.rongConnected = rongConnected;
    }

    public void setIMConnected(boolean connected) {
        // Writes the same flag as setRongConnected, so isRongConnected reflects either setter.
        setRongConnected(connected);
    }

    /** Storage became usable again: the voice folder is made if it is missing. */
    public void onStorageAvailable() {
        // Calling getVoiceStore recreates the voice folder when it is missing; the returned File
        // is not needed here.
        getVoiceStore();
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public BaseCollectModel getCollectModel() {
        return collectModel;
    }

    public void setCollectModel(BaseCollectModel collectModel) {
        this.collectModel = collectModel;
    }

    public BaseCollectModel getNewHouseCollect() {
        return newHouseCollect;
    }

    public void setNewHouseCollect(BaseCollectModel newHouseCollect) {
        this.newHouseCollect = newHouseCollect;
    }

    /** Whether the rent-free tip of the office rent list is still to be shown. */
    public boolean isRentFreeOpen() {
        // Starts true; setShowRentFreeTip(false) turns it off for the rest of the process.
        return showRentFreeTip;
    }

    public void setShowRentFreeTip(boolean show) {
        this.showRentFreeTip = show;
    }

    public XPTAPP getXptapp() {
        return xptApp;
    }

    public void setXptapp(XPTAPP xptApp) {
        this.xptApp = xptApp;
    }

    public XPTAPP getXptApp() {
        return getXptapp();
    }

    /** The location kept with the settings (getLocData). */
    public XPTAPP getLocationService() {
        return getXptapp();
    }
}
