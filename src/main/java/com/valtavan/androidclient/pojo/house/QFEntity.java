/*
 * Holds an index picture path stored as a database field, plus a softly referenced decoded bitmap
 * and a loading flag.
 */
package com.valtavan.androidclient.pojo.house;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class QFEntity implements Serializable {
    private static final long serialVersionUID = 8743831276930233050L;
    @Expose
    @DatabaseField
    private String indexPic;
    @Expose
    private transient SoftReference<Bitmap> pic;
    @Expose
    public transient boolean isLoadingImg = false;

    /**
     * Static, so this one map is shared by every QFEntity in the process.
     */
    public static HashMap<String, SoftReference<Bitmap>> defaultCircleImgCache = new HashMap<>();
}
