// Stand-in for China Unicom's sign-in SDK com.unicom.xiaowo.login.UniAuthHelper. The carrier's
// gateway can't be reached here, so requests answer as without network: resultCode "1",
// "网络异常", on the main thread (also written to the trace logger).
package com.unicom.xiaowo.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UniAuthHelper {
    private static UniAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TraceLogger logger;
    private int connectTimeout, readTimeout, totalTimeout;

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) instance = new UniAuthHelper();
        return instance;
    }

    /**
     * Only the logger is used by this stub; the three timeouts are stored but never applied, since
     * no request goes out, while the SDK applies them to its call to the carrier's gateway.
     */
    public void init(int connectTimeout, int readTimeout, int totalTimeout, TraceLogger logger) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
        this.logger = logger;
    }

    public void getLoginPhone(String appId, String appKey, final ResultListener listener) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (logger != null) logger.info("UniAuthHelper", "getLoginPhone: network unreachable");
                listener.onResult("{\"resultCode\":\"1\",\"resultMsg\":\"网络异常\",\"resultData\":null}");
            }
        });
    }
}
