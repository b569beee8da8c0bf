/*
 * Holds the metadata of an image message (id, size, format, name, local path, remote URL and
 * thumbnail URL) and passes it between components as a Parcelable. The public constructor fills
 * four of these fields, and the rest are set through setters. writeToParcel and the private Parcel
 * constructor must use the same field order, and CREATOR is the only path into that constructor.
 */
package com.valtavan.androidclient.qchat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>图片消息扩展字段</p>
 * <p>构造方法参数 imageId, imageUrl, thumbnailUrl, localUrl </p>
 */
public class ImageMsgInfoEntry implements Parcelable {

    private String id;
    private String size;
    private String format;
    private String name;
    private String localPath;
    private String url;
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(localPath);
        dest.writeString(thumbnailUrl);
        dest.writeString(name);
        dest.writeString(size);
        dest.writeString(format);
        dest.writeString(url);

    }

    public static final Creator<ImageMsgInfoEntry> CREATOR = new Creator<ImageMsgInfoEntry>() {
        @Override
        public ImageMsgInfoEntry createFromParcel(Parcel source) {
            return new ImageMsgInfoEntry(source);
        }

        @Override
        public ImageMsgInfoEntry[] newArray(int size) {
            return new ImageMsgInfoEntry[size];
        }
    };

    /**
     * The localUrl argument is stored in localPath. The size, format and name fields stay null
     * until their setters are called, and are then parcelled as null.
     */
    public ImageMsgInfoEntry(String id, String url, String thumbnailUrl, String localUrl) {
        super();
        this.id = id;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.localPath = localUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Reads the strings in the same sequence writeToParcel wrote them. Reading url before
     * localPath, for instance, would put the local path into url.
     */
    private ImageMsgInfoEntry(Parcel in) {
        this.id = in.readString();
        this.localPath = in.readString();
        this.thumbnailUrl = in.readString();
        this.name = in.readString();
        this.size = in.readString();
        this.format = in.readString();
        this.url = in.readString();
    }

}
