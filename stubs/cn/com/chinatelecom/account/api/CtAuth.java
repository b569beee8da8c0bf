// Stand-in for China Telecom's sign-in SDK cn.com.chinatelecom.account.api.CtAuth. The carrier's
// gateway can't be reached here, so requests answer as without network: result 80001 ("网络无连接"),
// on the main thread.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CtAuth {
    public static final int NETWORK_ERROR = 80001;
    private static final CtAuth INSTANCE = new CtAuth();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
        this.appId = appId;
    }

    public void requestPreLogin(final ResultListener listener) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult("{\"result\":" + NETWORK_ERROR + ",\"msg\":\"网络无连接\"}");
            }
        });
    }
}
