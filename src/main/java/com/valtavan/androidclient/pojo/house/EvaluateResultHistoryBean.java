/*
 * Serializable record of one past price evaluation. It holds the inputs (area, building, room,
 * garden detail, evaluation type and key) together with the EvaluateResultBean, the time and a
 * URL. The share image is never kept as a Bitmap: setShareBitmap encodes it to PNG bytes in
 * imageBytes, and getShareBitmap decodes a new Bitmap from those bytes on each call. The other
 * members are plain field accessors.
 */
package com.valtavan.androidclient.pojo.house;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.j256.ormlite.table.DatabaseTable;
import com.valtavan.androidclient.activities.queryprice.EvaluateTypeEnum;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

@DatabaseTable
public class EvaluateResultHistoryBean implements Serializable {

    private String area;
    private EntrustBuilding entrustBuilding;
    private EntrustRoom entrustRoom;
    private String evaluateKey;
    private EvaluateResultBean evaluateResultBean;
    private long evaluateTime;
    private EvaluateTypeEnum evaluateTypeEnum;

    private GardenDetailBean gardenDetailBean;
    private String contentToGsonString;

    // shareBitmap 以 PNG 字节保存
    private byte[] imageBytes;
    private Bitmap shareBitmap;
    private String url;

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

    /**
     * Decodes afresh on every call, so each call returns a separate Bitmap instance. Returns null
     * when no bytes were stored, including when the only value ever passed to the setter was null.
     */
    public Bitmap getShareBitmap() {
        if (imageBytes != null && imageBytes.length != 0) {
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        return null;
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

    /**
     * A null argument is ignored and keeps any bytes from an earlier call. PNG is lossless, so the
     * quality value 100 does not change the output.
     */
    public void setShareBitmap(Bitmap shareBitmap) {
        if (shareBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Replaces any earlier bytes entirely with the newly encoded image.
            imageBytes = baos.toByteArray();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
