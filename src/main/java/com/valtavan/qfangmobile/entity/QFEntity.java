/*
 * Base serializable entity that holds a listing picture URL, persisted as the indexPic column,
 * plus transient image-loading state. Every instance shares the static defaultCircleImgCache,
 * which holds its bitmaps only through soft references, so the garbage collector may clear them.
 */
package com.valtavan.qfangmobile.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class QFEntity implements Serializable {
	private static final long serialVersionUID = 8743831276930233050L;

	public static HashMap<String, SoftReference<Bitmap>> defaultCircleImgCache = new HashMap<String, SoftReference<Bitmap>>();

	@Expose
	public transient boolean isLoadingImg = false;

	/**
	 * 楼盘图片
	 */
	@Expose
	@DatabaseField
	private String indexPic;
	@Expose
	private transient SoftReference<Bitmap> pic;


	public String getIndexPic() {
		return indexPic;
	}

	public void setIndexPic(String indexPic) {
		this.indexPic = indexPic;
	}

}
