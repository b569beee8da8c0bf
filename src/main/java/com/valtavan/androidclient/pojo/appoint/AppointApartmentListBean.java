/*
 * Pairs a booked apartment viewing's two times, both kept as preformatted strings, with the
 * listing it refers to. All three fields have setters and start null.
 */
package com.valtavan.androidclient.pojo.appoint;

import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;

import java.io.Serializable;

/**
 * One apartment viewing the user booked: when it was booked, when the viewing is, and the
 * apartment listing itself (map).
 */
public class AppointApartmentListBean implements Serializable {
    private String dateLookTime;
    private String createTimeStr;
    /**
     * The listing is held by reference, so getMap returns the same ApartmentListBean that setMap
     * stored. It is serialized together with this bean.
     */
    private ApartmentListBean map;

    public String getDateLookTime() {
        return dateLookTime;
    }

    public void setDateLookTime(String dateLookTime) {
        this.dateLookTime = dateLookTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public ApartmentListBean getMap() {
        return map;
    }

    public void setMap(ApartmentListBean map) {
        this.map = map;
    }
}
