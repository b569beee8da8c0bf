// Stand-in for Tencent captcha SDK com.tencent.captchasdk.TCaptchaDialog. The captcha service can't
// be reached here, so the dialog answers as the captcha does when it fails to load: a
// disaster-recovery result (ret 0, errorCode 1001, a ticket starting "terror_1001_", a random
// randstr), which leaves the decision to the app's server. It shows no page and closes itself.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;
    private final String params;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        this.params = params;
    }

    public String getParams() {
        return params;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject r = new JSONObject();
                try {
                    r.put("ret", 0);
                    r.put("appid", appId);
                    r.put("ticket", "terror_1001_" + appId + "_" + (System.currentTimeMillis() / 1000));
                    r.put("randstr", "@" + UUID.randomUUID().toString().replace("-", "").substring(0, 3));
                    r.put("errorCode", 1001);
                    r.put("errorMessage", "captcha load failed");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                if (isShowing()) dismiss();
                if (listener != null) listener.onVerifyCallback(r);
            }
        });
    }
}
