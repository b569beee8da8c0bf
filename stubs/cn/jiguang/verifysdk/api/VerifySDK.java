// Stand-in for JVerify SDK cn.jiguang.verifysdk.api.VerifySDK: whether this device could use carrier
// sign-in at all: a ready SIM and an active mobile-data network (as Android reports them).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class VerifySDK {
    private static final VerifySDK INSTANCE = new VerifySDK();

    public static VerifySDK getInstance() {
        return INSTANCE;
    }

    public boolean checkVerifyEnable(Context context, boolean logResult) {
        if (context == null) return false;
        boolean ok = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
            ok = tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY
                    && ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_MOBILE;
        } catch (SecurityException e) {
            ok = false;
        }
        if (logResult) android.util.Log.d("VerifySDK", "verify enable " + ok);
        return ok;
    }
}
