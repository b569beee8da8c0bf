/*
 * Holds one picture from the local album as a mutable Serializable bean, so an instance can be
 * passed whole between screens. Every field stays null or zero until its setter runs.
 */
package com.valtavan.androidclient.pojo;

import java.io.Serializable;

/**
 * 本地相册中的一张图片
 */
public class MediaImageBean implements Serializable {

    private String id;
    /**
     * Path of the image exactly as it was set; nothing here checks that it exists.
     */
    private String path;
    /**
     * 所在相册名称
     */
    private String fileName;
    /**
     * 修改时间（毫秒）
     */
    private long modified;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getModified() {
        return modified;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }
}
