// Stands in for com.blankj.utilcode.utils.DeviceUtils of the old AndroidUtilCode "utils" package:
// device facts from android.os.Build. f(): the manufacturer, g(): the model.
package com.blankj.utilcode.utils;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Device manufacturer, e.g. "Xiaomi". */
    public static String f() {
        return Build.MANUFACTURER;
    }

    /** Device model, spaces kept, e.g. "MI 8". */
    public static String g() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }
}
