/*
 * Static page-start, page-end and event hooks whose bodies are empty, so calling them has no
 * effect.
 */
package com.valtavan.baselibrary.utils.base;

import android.app.Activity;
import android.content.Context;

public class AnalyticisBaseUtil {
    public static void onPageStart(Activity activity) {
    }

    public static void trackEvent(Context context, String pageId) {
    }

    public static void onPageEnd(Activity activity) {
    }
}
