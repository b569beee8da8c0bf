/*
 * Holds the running Application in a static field once onCreate has run, and hands out a
 * voice-file folder that is created on demand.
 */
package com.valtavan.androidclient.application;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * 应用基类：保存当前实例，提供语音文件的存储目录
 */
public class CCPApplication extends Application {

    private static CCPApplication instance;

    /**
     * 语音文件存储目录
     */
    private File voiceStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static CCPApplication getInstance() {
        return instance;
    }

    /**
     * 取得语音存储目录，不存在时创建；存储卡不可用时放在应用私有目录下
     */
    public File getVoiceStore() {
        // The folder is rebuilt not only on first use but also when it has been deleted since.
        if (voiceStore == null || !voiceStore.exists()) {
            File root = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                root = getExternalFilesDir(null);
            }
            // getExternalFilesDir can return null even when storage is mounted, so internal files
            // storage is the fallback.
            if (root == null) {
                root = getFilesDir();
            }
            voiceStore = new File(root, "voice");
            if (!voiceStore.exists()) {
                voiceStore.mkdirs();
            }
        }
        return voiceStore;
    }
}
