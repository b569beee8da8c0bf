/*
 * Common base for the screens. In onCreate it styles the window and, when the subclass opts in,
 * registers with the default EventBus. onResume and onPause log the page's start and end under its
 * analytics name, and onDestroy unregisters from the bus.
 */
package com.valtavan.baselibrary;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavan.baselibrary.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the library's screens: sets the status bar style (setupWindow), registers the screen on
 * the EventBus when it asks for it, and logs the page name for analytics while the screen is shown.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";

    /** This screen, for the subclasses' listeners and helpers. */
    protected BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setupWindow and the subclasses' onCreate code, so it is available to them
        // from the start.
        activity = this;
        setupWindow();
        // The isRegistered check stops a second register call, which EventBus rejects with an
        // exception.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The page name reported to analytics; the class name unless a screen names itself. */
    protected String getAnalyticsPageName() {
        return getClass().getSimpleName();
    }

    /** Window look of the screen; the default is the white status bar with dark icons. */
    protected void setupWindow() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /** Screens that receive EventBus events return true. */
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged at every onResume, so a screen that is shown again is counted as a new page
        // start.
        Log.d(TAG, "page start: " + getAnalyticsPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "page end: " + getAnalyticsPageName());
    }

    @Override
    protected void onDestroy() {
        // Unregisters whenever registered, not only when isEventBusEnabled is true, so a
        // subscriber registered elsewhere is also removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
