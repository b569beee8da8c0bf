/*
 * Builds a SoundPool for short interface sounds. From Android 5.0 on it uses the builder with
 * sonification attributes, and before that the older constructor on the system stream. The caller
 * loads sounds into the pool and releases it when done.
 */
package com.valtavan.baselibrary.utils;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

/**
 * Makes the SoundPool that plays short interface sounds (such as the pull-to-refresh sound).
 */
public class MySoundPoolUtil {

    /** One stream at a time is enough for a short effect. */
    private static final int MAX_STREAMS = 1;

    public static SoundPool create() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            return new SoundPool.Builder()
                    .setMaxStreams(MAX_STREAMS)
                    .setAudioAttributes(attributes)
                    .build();
        }
        // Before Android 5.0 the kind of sound is given as the system stream type, because audio
        // attributes are not available there.
        return new SoundPool(MAX_STREAMS, AudioManager.STREAM_SYSTEM, 0);
    }
}
