/*
 * Serializable record of one user valuation or self-built-house setup. It bundles the evaluation
 * type, key, time, garden details, entrust room and building, the full result bean and a share
 * image. The share image is held as PNG bytes, not as a Bitmap. setShareBitmap compresses a bitmap
 * into imageBytes, and getShareBitmap decodes a new Bitmap from those bytes on each call. The
 * other members are plain accessors that store and return references as given.
 */
package com.valtavan.baselibrary.model.house;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.j256.ormlite.table.DatabaseTable;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.androidclient.activities.queryprice.EvaluateTypeEnum;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

/**
 * 本类是用户的估价或自建房的配置
 */
@DatabaseTable
public class EvaluateResultHistoryBean implements Serializable {

    /**
     * 自建房地址
     */
    private String area;

    /**
     * 评估类型
     */
    private EvaluateTypeEnum evaluateTypeEnum;

    //评估结果的key
    private String evaluateKey;

    /**
     * 评估时间
     */
    private long evaluateTime;

    /**
     * 小区信息
     */
    private GardenDetailBean gardenDetailBean;

    private String contentToGsonString;

    /**
     * url的地址
     */
    private String url;

    /**
     * PNG-encoded share image and the only source getShareBitmap reads. It stays null until
     * setShareBitmap receives a non-null bitmap.
     */
    private byte[] imageBytes;

    private Bitmap shareBitmap;

    private EntrustRoom entrustRoom;
    private EntrustBuilding entrustBuilding;


    private EvaluateResultBean evaluateResultBean;

    public String getArea() {
        return area;
    }

    public EntrustBuilding getEntrustBuilding() {
        return entrustBuilding;
    }

    public EntrustRoom getEntrustRoom() {
        return entrustRoom;
    }

    public String getEvaluateKey() {
        return evaluateKey;
    }

    public EvaluateResultBean getEvaluateResultBean() {
        return evaluateResultBean;
    }

    public long getEvaluateTime() {
        return evaluateTime;
    }

    public EvaluateTypeEnum getEvaluateTypeEnum() {
        return evaluateTypeEnum;
    }

    public GardenDetailBean getGardenDetailBean() {
        return gardenDetailBean;
    }

    public Bitmap getShareBitmap() {
        // Null and zero-length arrays both return null without calling the decoder. Otherwise each
        // call decodes a fresh Bitmap, so repeated calls repeat the decoding work and return
        // distinct objects.
        if (imageBytes != null && imageBytes.length != 0) {
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } else {
            return null;
        }
    }

    public String getUrl() {
        return url;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setEntrustBuilding(EntrustBuilding entrustBuilding) {
        this.entrustBuilding = entrustBuilding;
    }

    public void setEntrustRoom(EntrustRoom entrustRoom) {
        this.entrustRoom = entrustRoom;
    }

    public void setEvaluateKey(String evaluateKey) {
        this.evaluateKey = evaluateKey;
    }

    public void setEvaluateResultBean(EvaluateResultBean evaluateResultBean) {
        this.evaluateResultBean = evaluateResultBean;
    }

    public void setEvaluateTime(long evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public void setEvaluateTypeEnum(EvaluateTypeEnum evaluateTypeEnum) {
        this.evaluateTypeEnum = evaluateTypeEnum;
    }

    public void setGardenDetailBean(GardenDetailBean gardenDetailBean) {
        this.gardenDetailBean = gardenDetailBean;
    }

    public void setShareBitmap(Bitmap bitmap) {
        // A null argument is ignored and any earlier bytes stay in place, so passing null does not
        // clear a stored image.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality argument of 100, so decoding through
            // getShareBitmap gives back the same pixels. Encoding runs on the calling thread, so
            // large bitmaps cost time there.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            imageBytes = baos.toByteArray();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
