/*
 * Reads a recorded file's length in milliseconds through MediaMetadataRetriever and turns it into
 * whole seconds. The other two methods return exactly what getVoiceDuration returns.
 */
package com.valtavan.androidclient.qchat.util;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

/**
 * 录音文件的时长
 */
public class DemoUtils {

    /** 语音文件的时长（秒，不足一秒按一秒计）；读不出时为 0 */
    public static long getVoiceDuration(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms == null) {
                return 0;
            }
            // Rounds up: 1500 ms gives (1500 + 999) / 1000 = 2 s, 1000 ms gives 1 s, and 0 ms
            // gives 0.
            return (Long.parseLong(ms) + 999) / 1000;
        } catch (Exception e) {
            // A bad path, a file the retriever cannot read, or a non-numeric duration all end here
            // and give 0.
            e.printStackTrace();
            return 0;
        } finally {
            // The retriever is released on every path, including the early return for missing
            // metadata.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static long getAudioDuration(File file) throws IOException {
        return getVoiceDuration(file);
    }

    public static long getAmrDuration(File file) throws IOException {
        return getVoiceDuration(file);
    }
}
