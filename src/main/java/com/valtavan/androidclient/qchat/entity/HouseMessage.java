/*
 * A mutable card payload for a house shared in chat. It has a no-argument constructor for
 * reflective creation, a nine-argument constructor for the common fields, and a getter and setter
 * for each of the fourteen fields. The area and price are text, not numbers, and are never parsed
 * here.
 */
package com.valtavan.androidclient.qchat.entity;

import java.io.Serializable;

/**
 * 房源卡片消息（type 2）：房源类型、图片、标题、户型、面积、价格、链接、房源ID、城市等。
 */
public class HouseMessage implements Serializable {

    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int type;
    private String thumbnail;
    private String title;
    private String apartment;
    private String area;
    private String price;
    private String url;
    private String id;
    private String city;
    /**
     * bizType, targetId and transactionType are reachable only through their setters or
     * deserialization, not through the constructor.
     */
    private String bizType;
    private String targetId;
    private String transactionType;
    /**
     * Both VR fields stay null unless a setter or deserialization fills them.
     */
    private String vrModelId;
    private String vrModelUrl;

    /**
     * Leaves every field null and the type 0, which lets reflective tools create an instance
     * before filling it.
     */
    public HouseMessage() {
    }

    /**
     * Sets the nine display fields. bizType, targetId, transactionType and the two VR fields stay
     * null and need their setters afterwards if they are wanted.
     */
    public HouseMessage(int type, String thumbnail, String title, String apartment, String area, String price, String url, String id, String city) {
        this.type = type;
        this.thumbnail = thumbnail;
        this.title = title;
        this.apartment = apartment;
        this.area = area;
        this.price = price;
        this.url = url;
        this.id = id;
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getVrModelId() {
        return vrModelId;
    }

    public void setVrModelId(String vrModelId) {
        this.vrModelId = vrModelId;
    }

    public String getVrModelUrl() {
        return vrModelUrl;
    }

    public void setVrModelUrl(String vrModelUrl) {
        this.vrModelUrl = vrModelUrl;
    }

}
