/*
 * Represents one apartment in a list, as the list API returns it. It has only getters, and fields
 * absent from the answer keep their defaults: null for text and lists, and 0.0 for the price.
 */
package com.valtavan.androidclient.pojo.apartment;

import java.io.Serializable;
import java.util.List;

/**
 * 公寓列表项：one apartment of a list, as the list API returns it.
 */
public class ApartmentListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * City (data source) the apartment belongs to.
     */
    private String roomCity;
    private String indexPictureUrl;
    private String title;
    private String region;
    private String business;
    /**
     * Smallest room area and the total area, as text.
     */
    private String area;
    /**
     * The total area as text, like area; no unit or format is enforced here.
     */
    private String totalArea;
    /**
     * This is null when the answer has no labels, and the getter returns this bean's own list.
     */
    private List<String> labels;
    /**
     * Monthly rent in yuan.
     */
    private double price;

    public String getId() {
        return id;
    }

    public String getRoomCity() {
        return roomCity;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }

    public String getBusiness() {
        return business;
    }

    public String getArea() {
        return area;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public List<String> getLabels() {
        return labels;
    }

    public double getPrice() {
        return price;
    }
}
