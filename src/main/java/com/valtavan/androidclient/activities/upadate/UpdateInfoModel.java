/*
 * Serializable description of an available app update: the version string, the update time, the
 * release notes, the Android download URL and a flag choosing local download. The URL and the flag
 * have setters, so callers can adjust them after the object is filled; the other values are
 * read-only. toString prints all five fields for logging.
 */
package com.valtavan.androidclient.activities.upadate;

import java.io.Serializable;

public class UpdateInfoModel implements Serializable {
    /**
     *版本号
     */
    private String version;
    /**
     * 升级时间
     */
    private long updateTime;
    /**
     * 升级说明
     */
    private String illustrate;
    /**
     * Url
     */
    private String androidVersionUrl;

    private boolean isLocalDownload;//是否使用本地下载

    /**
     * Returns the updateTime field despite the method name.
     */
    public long getDate() {
        return updateTime;
    }
    public String getIllustrate() {
        return illustrate;
    }

    public String getVersion() {
        return version;
    }

    public String getAndroidVersionUrl() {
        return androidVersionUrl;
    }

    public void setAndroidVersionUrl(String androidVersionUrl) {
        this.androidVersionUrl = androidVersionUrl;
    }

    public boolean getIsLocalDownload() {
        return this.isLocalDownload;
    }

    public void setIsLocalDownload(boolean isLocalDownload) {
        this.isLocalDownload = isLocalDownload;
    }

    @Override
    public String toString() {
        return "UpdateInfoModel{" +
            "version='" + version + '\'' +
            ", updateTime=" + updateTime +
            ", illustrate='" + illustrate + '\'' +
            ", androidVersionUrl='" + androidVersionUrl + '\'' +
            ", isLocalDownload=" + isLocalDownload +
            '}';
    }
}
