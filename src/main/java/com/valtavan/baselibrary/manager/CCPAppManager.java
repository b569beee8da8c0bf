/*
 * Supplies the application context, looked up by reflection and cached in a static after the first
 * successful lookup.
 */
package com.valtavan.baselibrary.manager;

import android.content.Context;

/**
 * Gives the chat module the application context, for work that outlives any screen (broadcasts,
 * notifications).
 */
public class CCPAppManager {

    private static Context context;

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                // A failed lookup throws instead of caching null, so a later call tries again.
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }
}
