// Stand-in for Umeng common SDK com.umeng.commonsdk.statistics.common.DeviceConfig: device
// identifiers as Android gives them to an app (ANDROID_ID; the fixed MAC Android reports).
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Android hides the MAC from apps and reports this address. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
