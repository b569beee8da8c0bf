/*
 * Describes one picture in a house gallery: its id, title and image url, and the layout it shows
 * (layout text, area, total price and internal layout id). It also carries the picture type and
 * type name, a tag list, and an optional VR picture, model url and model id. It implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type adapters call
 * getItemType to choose a row layout. It is serializable, so a whole picture can be passed along
 * as one object.
 */
package com.valtavan.baselibrary.model.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class PicturesBean implements MultiItemEntity,Serializable {

    private String id;
    private String title;
    private String url;
    private String apartmentLayout;
    private String area;
    private String pictureType;
    private String pictureTypeName;
    private String name;
    /**
     * An ArrayList rather than a List, so setTagList needs that concrete type; it stays null until
     * set.
     */
    private ArrayList<String> tagList;
    private String vrPictureUrl;
    private String vrModelUrl;
    private String vrModelId;
    private String layoutInternalID;
    /**
     * A primitive double, so an unset price reads as 0.0 rather than null.
     */
    private double totalPrice;

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public String getArea() {
        return area;
    }

    public String getId() {
        return id;
    }

    public String getLayoutInternalID() {
        return layoutInternalID;
    }

    public String getName() {
        return name;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getPictureTypeName() {
        return pictureTypeName;
    }

    public ArrayList<String> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUrl() {
        return url;
    }

    public String getVrModelId() {
        return vrModelId;
    }

    public String getVrModelUrl() {
        return vrModelUrl;
    }

    public String getVrPictureUrl() {
        return vrPictureUrl;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLayoutInternalID(String layoutInternalID) {
        this.layoutInternalID = layoutInternalID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setPictureTypeName(String pictureTypeName) {
        this.pictureTypeName = pictureTypeName;
    }

    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVrModelId(String vrModelId) {
        this.vrModelId = vrModelId;
    }

    public void setVrModelUrl(String vrModelUrl) {
        this.vrModelUrl = vrModelUrl;
    }

    public void setVrPictureUrl(String vrPictureUrl) {
        this.vrPictureUrl = vrPictureUrl;
    }

    /**
     * Quotes each string field so null and empty text can be told apart in logs. The tag list
     * prints through ArrayList.toString.
     */
    @Override
    public String toString() {
        return "PicturesBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", apartmentLayout='" + apartmentLayout + '\'' +
                ", area='" + area + '\'' +
                ", pictureType='" + pictureType + '\'' +
                ", pictureTypeName='" + pictureTypeName + '\'' +
                ", name='" + name + '\'' +
                ", tagList=" + tagList +
                ", vrPictureUrl='" + vrPictureUrl + '\'' +
                ", vrModelUrl='" + vrModelUrl + '\'' +
                ", vrModelId='" + vrModelId + '\'' +
                ", layoutInternalID='" + layoutInternalID + '\'' +
                '}';
    }

    /**
     * Item type constants for multi-type adapters, which map each constant to its own row layout.
     */
    public static final int TYPE_TITLE=1;
    public static final int TYPE_GRIDVIEW_ITEM=2;
    /**
     * Returns the grid constant for every instance, so a multi-type adapter always lays a
     * PicturesBean out as a grid cell, never with the title layout.
     */
    @Override
    public int getItemType() {
        return TYPE_GRIDVIEW_ITEM;
    }
}
