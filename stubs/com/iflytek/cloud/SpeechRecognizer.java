// Stand-in for iFlytek speech SDK com.iflytek.cloud.SpeechRecognizer. Recognition runs on iFlytek's
// cloud, which can't be reached here: the recognizer initialises, keeps its parameters, and a
// listening session starts and then ends with the "no network" error, as it would offline.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private boolean listening;

    private SpeechRecognizer() {
    }

    public static synchronized SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        instance = new SpeechRecognizer();
        if (initListener != null) {
            instance.main.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return instance;
    }

    public static SpeechRecognizer getRecognizer() {
        return instance;
    }

    /** A null value removes the parameter; PARAMS with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(final RecognizerListener l) {
        if (listening) return ErrorCode.ERROR_ENGINE_BUSY;
        listening = true;
        listener = l;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!listening || listener != l) return;
                l.onBeginOfSpeech();
                listening = false;
                l.onError(new SpeechError(ErrorCode.ERROR_NO_NETWORK, "无有效的网络连接"));
            }
        });
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        listening = false;
    }

    public void cancel() {
        listening = false;
        listener = null;
    }

    public boolean destroy() {
        cancel();
        if (instance == this) instance = null;
        return true;
    }
}
