/*
 * Resolves the directory again on every getImageDir call; nothing is cached.
 */
package com.valtavan.androidclient.qchat.util;

import com.valtavan.baselibrary.manager.CCPAppManager;

import java.io.File;

/**
 * 聊天文件的存放目录：发送的图片（原图和缩略图）放在应用文件目录下的 qchat/image。
 */
public class FileAccessor {

    private FileAccessor() {
    }

    /** 聊天图片目录（不存在时创建） */
    public static File getImageDir() {
        File base = CCPAppManager.getContext().getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is not mounted, and the internal
        // files directory is used then.
        if (base == null) {
            base = CCPAppManager.getContext().getFilesDir();
        }
        File dir = new File(base, "qchat/image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
