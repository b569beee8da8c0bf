// Stand-in for JVerify SDK cn.jiguang.verifysdk.util.DeviceUtils2: the key the pre-login caches are
// kept under: this device (ANDROID_ID) with its current SIM operator, so another SIM misses.
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils2 {
    public static String getCacheKey(Context context) {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return (id == null ? "" : id) + "_" + (op == null ? "" : op);
    }
}
