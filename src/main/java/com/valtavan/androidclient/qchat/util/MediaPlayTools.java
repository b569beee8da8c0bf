/*
 * Keeps at most one MediaPlayer in the shared instance. playVoice first stops and releases the
 * previous player, then prepares the new one synchronously, and stores it only once it has
 * started. When playback ends, the player is released before the single registered listener is
 * told.
 */
package com.valtavan.androidclient.qchat.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放聊天语音（同一时间只播放一条）
 */
public class MediaPlayTools {

    public interface OnVoicePlayCompletionListener {
        void onVoicePlayCompletion();
    }

    private static MediaPlayTools instance;

    private MediaPlayer mediaPlayer;
    private OnVoicePlayCompletionListener completionListener;

    public static synchronized MediaPlayTools getInstance() {
        if (instance == null) {
            instance = new MediaPlayTools();
        }
        return instance;
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * @param path      本地文件路径或网络地址
     * @param speakerOn true 用扬声器播放，false 用听筒播放
     */
    public void playVoice(String path, boolean speakerOn) {
        // Stopping first is what keeps only one voice playing; the old player is released even if
        // the new one then fails.
        stop();
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(speakerOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
                if (completionListener != null) {
                    completionListener.onVoicePlayCompletion();
                }
            }
        });
        try {
            player.setDataSource(path);
            // prepare blocks until the source is ready, so for a network address this call waits
            // on the network.
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the new player is released and mediaPlayer stays null from the earlier
            // stop, so no completion call follows.
            player.release();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                // isPlaying can throw IllegalStateException in some player states; release still
                // runs after the exception is caught.
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
