// Stand-in for RongCloud push SDK io.rong.push.platform.hms.HMSReceiver: RongCloud's receiver for
// the Huawei push channel; keeps the token it is given.
package io.rong.push.platform.hms;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

public class HMSReceiver extends PushReceiver {
    private static String token;

    public static String getToken() {
        return token;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        HMSReceiver.token = token;
    }
}
