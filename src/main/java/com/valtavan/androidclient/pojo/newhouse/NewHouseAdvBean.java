/*
 * Holds one garden advertisement as parsed from JSON: its slot id, price, city, garden id and
 * name, title and picture URL. Every value stays a string with a plain getter and setter.
 */
package com.valtavan.androidclient.pojo.newhouse;

import java.io.Serializable;

/**
 * @desc 楼盘广告的bean
 */
public class NewHouseAdvBean implements Serializable {

    /**
     * id : qf_secclerMessage_position_003
     * price : 200
     * city : nanjing
     * gardenId : 410911
     * title : 广告标题 标题标题1
     * gardenName : 广告楼盘门牌号
     * pictureUrl :
     */

    private String id;
    /**
     * The price is kept as text, so "200" in the sample stays a string and any arithmetic needs
     * parsing first.
     */
    private String price;
    private String city;
    /**
     * The garden id looks numeric in the sample (410911) but is stored as a string, so comparisons
     * are by text.
     */
    private String gardenId;
    private String title;
    private String gardenName;
    /**
     * The sample leaves this empty, so callers should expect an empty URL.
     */
    private String pictureUrl;

    public String getCity() {
        return city;
    }

    public String getGardenId() {
        return gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public String getId() {
        return id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
