// Stand-in for the Firebase Analytics service that FireBaseUtil looks up through ARouter as a
// FirebaseService (its implementation over the Firebase SDK is not in the tree): events, screens and
// user properties go to the log (tag "Analytics") instead of Firebase; the install id is kept in the
// app's preferences.
package com.valtavan.baselibrary.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.baselibrary.FirebaseService;

import java.util.UUID;

@Route(path = "/analytics/firebase")
public class LogFirebaseService implements FirebaseService {
    private static final String TAG = "Analytics";
    private Context context;
    private boolean enabled = true;
    private String userId;

    @Override
    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    private void log(String what) {
        if (enabled) {
            Log.i(TAG, (userId != null ? "[" + userId + "] " : "") + what);
        }
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void setSessionTimeoutDuration(long sessionTimeoutDuration) {
        log("session timeout " + sessionTimeoutDuration);
    }

    @Override
    public void trackEvent(String eventCategory, String eventAction) {
        log(eventCategory + " / " + eventAction);
    }

    @Override
    public void setUserProperty(String key, String value) {
        log("user property " + key + " = " + value);
    }

    @Override
    public void trackEventWithLabel(String eventCategory, String eventAction, String label) {
        log(eventCategory + " / " + eventAction + " / " + label);
    }

    @Override
    public void trackEventWithLongValue(String eventCategory, String eventAction, long count) {
        log(eventCategory + " / " + eventAction + " = " + count);
    }

    @Override
    public void trackEventWithDoubleValue(String eventCategory, String eventAction, double count) {
        log(eventCategory + " / " + eventAction + " = " + count);
    }

    @Override
    public void trackLongValue(String key, long value) {
        log(key + " = " + value);
    }

    @Override
    public void trackDoubleValue(String key, double value) {
        log(key + " = " + value);
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        log(name + (bundle != null ? " " + bundle : ""));
    }

    @Override
    public void setScreenName(String screenName) {
        log("screen " + screenName);
    }

    @Override
    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        log("screen " + screenName + " (" + screenClass + ")");
    }

    @Override
    public void setAnalyticsCollectionEnabled(boolean enable) {
        // The switch lives only in this object and starts as true on each new instance, unlike
        // Firebase Analytics, which keeps this setting across app launches.
        enabled = enable;
    }

    @Override
    public void setMinimumSessionDuration(long minimumSessionDuration) {
        log("minimum session " + minimumSessionDuration);
    }

    /** One id per install, made the first time it is asked for. */
    @Override
    public void getAppInstanceId(getAppInstanceIdListener listener) {
        if (listener == null || context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        String id = prefs.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("app_instance_id", id).apply();
        }
        listener.onAppInstanceId(id);
    }
}
