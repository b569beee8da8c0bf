// Stand-in for Alibaba feedback SDK com.alibaba.sdk.android.feedback.impl.FeedbackAPI: holds the
// application context the SDK is initialised with (init), which the app reads as mContext.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;

public class FeedbackAPI {
    public static Context mContext;

    /**
     * Ignores appKey and appSecret, which the real SDK initialises with.
     */
    public static void init(Application application, String appKey, String appSecret) {
        mContext = application;
    }
}
