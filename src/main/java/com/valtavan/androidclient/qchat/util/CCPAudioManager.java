/*
 * Routes voice playback between earpiece and speaker through the system AudioManager, from one
 * shared instance made on the first getInstance call. setAudioMode sets both the audio mode and
 * the speakerphone flag, setSpeakerMode sets only the flag, and resetAudioMode sets only the mode,
 * so after a reset the speaker flag stays as it was last set. No Context is kept: the service is
 * looked up from the application context on each call.
 */
package com.valtavan.androidclient.qchat.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 播放语音时切换扬声器 / 听筒，播放结束后恢复
 */
public class CCPAudioManager {

    private static CCPAudioManager instance;

    public static synchronized CCPAudioManager getInstance() {
        if (instance == null) {
            instance = new CCPAudioManager();
        }
        return instance;
    }

    private AudioManager audioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** earpiece 为 true 时用听筒（通话模式），否则用扬声器 */
    public void setAudioMode(Context context, boolean earpiece) {
        AudioManager am = audioManager(context);
        // A null service makes the call do nothing.
        if (am == null) {
            return;
        }
        // earpiece true gives communication mode with the speaker off; false gives normal mode
        // with the speaker on.
        am.setMode(earpiece ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(!earpiece);
    }

    public void switchAudioMode(Context context, boolean earpiece) {
        setAudioMode(context, earpiece);
    }

    /** speakerOn 为 true 时打开扬声器 */
    public void setSpeakerMode(Context context, boolean speakerOn) {
        AudioManager am = audioManager(context);
        if (am != null) {
            am.setSpeakerphoneOn(speakerOn);
        }
    }

    /** 恢复为普通模式 */
    public void resetAudioMode(Context context) {
        AudioManager am = audioManager(context);
        if (am != null) {
            am.setMode(AudioManager.MODE_NORMAL);
        }
    }
}
