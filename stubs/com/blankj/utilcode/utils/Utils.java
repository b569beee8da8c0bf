// Stands in for com.blankj.utilcode.utils.Utils of the old AndroidUtilCode "utils" package (the registry
// serves only 1.30, whose package is "util"): keeps the application Context that the other *Utils read.
package com.blankj.utilcode.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    private Utils() {
    }

    /** Called once from the Application. */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Utils.init(context) has not been called");
    }
}
