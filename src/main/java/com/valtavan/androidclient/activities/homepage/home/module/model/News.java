/*
 * Holds one news item and loads its thumbnail into a list row. Fields are private with getters,
 * except the type, picture count and gallery pictures, which are public. getImg fills the "{size}"
 * slot in the thumbnail URL before handing it to GlideImageManager.
 */
package com.valtavan.androidclient.activities.homepage.home.module.model;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.io.Serializable;
import java.util.List;

/**
 * 一条资讯：标题、导语、来源、发布时间、缩略图，图集资讯带图片列表，外链资讯带外部地址
 */
public class News implements Serializable {

    private String id;
    private String title;
    private String content;
    private String infoLead;
    private String infoSource;
    private String publishTime;
    private String thumbnails;
    private String indexPic;
    private String externalInfo;
    /**
     * 资讯类型（普通、图集等）
     */
    public String infoTypeEnum;
    /**
     * 图集的图片张数
     */
    public String atlasNumber;
    /**
     * 图集的图片
     */
    public List<InfoPicture> infoPictures;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getInfoLead() {
        return infoLead;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public String getIndexPic() {
        return indexPic;
    }

    public String getExternalInfo() {
        return externalInfo;
    }

    /**
     * 图集里的一张图片和它的说明
     */
    public static class InfoPicture implements Serializable {
        public String url;
        public String description;
    }

    /**
     * Shows the thumbnail in the row's image view (defaultResId while it loads or when it fails),
     * as a circle or with corners rounded by cornerDp.
     */
    public void getImg(Context context, ListView listView, BaseAdapter adapter, ImageView imageView,
                       int position, int defaultResId, boolean circle, int cornerDp) {
        // Every "{size}" in the URL becomes "180x135", so ".../{size}.jpg" becomes
        // ".../180x135.jpg"; a null thumbnail passes a null URL on.
        String url = thumbnails == null ? null : thumbnails.replace("{size}", "180x135");
        // circle takes precedence over cornerDp: the circle path uses a corner of 0 with a circle
        // crop, and the other path rounds by cornerDp. Both paths keep defaultResId as the
        // placeholder.
        GlideImageManager.loadImageWithOptions(context, url, imageView, circle
                ? GlideImageManager.roundOptionsWithPlaceholder(0, defaultResId).circleCrop()
                : GlideImageManager.roundOptionsWithPlaceholder(cornerDp, defaultResId));
    }
}
