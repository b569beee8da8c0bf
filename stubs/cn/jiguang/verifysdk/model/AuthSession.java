// Stand-in for JVerify SDK cn.jiguang.verifysdk.model.AuthSession: one pre-login or sign-in call:
// what the carriers answered, the outcome (finish with a code, once), its timeout and its pending
// step messages (sendMessage(code) finishes with that code on the main thread unless removed).
package cn.jiguang.verifysdk.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AuthSession {

    public enum LoginType {
        PreLogin, LoginAuth, GetToken
    }

    /** Told the outcome code of a session. */
    public interface Callback {
        void onFinish(AuthSession session, int code);
    }

    public static class Responses {
        public CarrierResponse cmResp;
        public CarrierResponse ctResp;
        public CarrierResponse cuResp;

        public void reset() {
            cmResp = null;
            ctResp = null;
            cuResp = null;
        }
    }

    public static class Details {
        public CarrierResponse carrierResponse;
    }

    public LoginType loginType;
    public long timeout = 10000;
    public boolean autoFinish = true;
    public volatile boolean done;
    public volatile boolean alreadyDone;
    public Responses responses = new Responses();
    public Details details = new Details();
    public String accessCode;
    public String token;
    public String operator;
    public String phoneInfo;
    public String mobile;
    public String message;
    public int resultCode = -1;
    public long beginTime;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            finish(msg.what);
        }
    };

    public AuthSession(LoginType loginType, long timeout, Callback callback) {
        this.loginType = loginType;
        this.timeout = timeout;
        this.callback = callback;
    }

    public void begin() {
        beginTime = System.currentTimeMillis();
        done = false;
        alreadyDone = false;
    }

    /** Ends the session with this code; later calls are ignored. */
    public void finish(int code) {
        synchronized (this) {
            if (done) return;
            done = true;
            alreadyDone = true;
            resultCode = code;
        }
        handler.removeCallbacksAndMessages(null);
        if (callback != null) callback.onFinish(this, code);
    }

    public void cancel(int code) {
        finish(code);
    }

    public void sendMessage(int code) {
        handler.sendEmptyMessage(code);
    }

    public void removeMessage(int code) {
        handler.removeMessages(code);
    }

    /** Removes a pending timeout message (e.g. 2005) once the answer came. */
    public void cancelTimeout(int code) {
        handler.removeMessages(code);
    }

    /** Arms the timeout: finish(code) after timeout ms unless cancelled. */
    public void startTimeout(int code) {
        handler.sendEmptyMessageDelayed(code, timeout);
    }
}
