/*
 * An ARouter provider interface for analytics calls. The methods fall into groups: user identity
 * and properties, session timing, event tracking with an optional label or numeric value, plain
 * key values, raw named events with a Bundle, screen naming, turning collection on or off, and an
 * asynchronous lookup of the install id.
 */
package com.valtavan.baselibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The analytics service that FireBaseUtil looks up through ARouter and forwards every call to.
 */
public interface FirebaseService extends IProvider {

    /** Told the id of this app install once the service knows it. */
    interface getAppInstanceIdListener {
        /**
         * Receives the id that getAppInstanceId looks up.
         */
        void onAppInstanceId(String appInstanceId);
    }

    void setUserId(String userId);

    void setSessionTimeoutDuration(long sessionTimeoutDuration);

    void trackEvent(String eventCategory, String eventAction);

    void setUserProperty(String key, String value);

    void trackEventWithLabel(String eventCategory, String eventAction, String label);

    void trackEventWithLongValue(String eventCategory, String eventAction, long count);

    void trackEventWithDoubleValue(String eventCategory, String eventAction, double count);

    void trackLongValue(String key, long value);

    void trackDoubleValue(String key, double value);

    void logEvent(String name, Bundle bundle);

    void setScreenName(String screenName);

    void setCurrentScreen(Activity activity, String screenName, String screenClass);

    void setAnalyticsCollectionEnabled(boolean enable);

    void setMinimumSessionDuration(long minimumSessionDuration);

    /**
     * Returns nothing; the id is delivered only through listener.onAppInstanceId, so callers
     * cannot expect it to be available when this call returns.
     */
    void getAppInstanceId(getAppInstanceIdListener listener);
}
