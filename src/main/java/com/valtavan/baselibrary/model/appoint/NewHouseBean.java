/*
 * Describes a new-house project as shown inside an appointment entry: price, decoration, property
 * type, city, sale status, title, cover image and its garden. The class only stores and returns
 * what is set. The garden reuses ApiRoomsBean.Garden, so the same garden shape serves this project
 * and room listings. Java serialization writes every non-transient field, so that nested type must
 * be serializable too when this bean is written out.
 */
package com.valtavan.baselibrary.model.appoint;

import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;

import java.io.Serializable;

public class NewHouseBean implements Serializable {

    /**
     * Kept as text exactly as received, so callers must parse it before any arithmetic and no
     * numeric range is enforced here.
     */
    private String avgPrice;
    private String decoration;
    private ApiRoomsBean.Garden garden;
    private String id;
    private String indexPictureUrl;
    private String propertyType;
    private String roomCity;
    private String saleStatus;
    private String title;

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getDecoration() {
        return decoration;
    }

    public ApiRoomsBean.Garden getGarden() {
        return garden;
    }

    public String getId() {
        return id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getRoomCity() {
        return roomCity;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setGarden(ApiRoomsBean.Garden garden) {
        this.garden = garden;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
