/*
 * Holds one recommended topic: category, city, formatted creation time, id, name, title,
 * recommendation text, three label names with their ids, and two link strings. Every field is a
 * String with a plain getter and setter that store and return the value unchanged, with no
 * validation, so nulls and empty strings pass through.
 */
package com.valtavan.baselibrary.model.goodhouserecommend;

import java.io.Serializable;

/**
 * 好房推荐
 */
public class GoodHouseRecommend implements Serializable{

    /**
     * Kept as plain text; no UUID format is checked.
     */
    private String categoryUuid;
    private String city;
    /**
     * Already text; nothing here parses it or checks it as a date.
     */
    private String fmtCreateTime;
    private String id;
    /**
     * Labels come in three fixed slots, paired by number with labelId1 to labelId3. The class does
     * not keep each pair in step, so setting label2 leaves labelId2 as it was.
     */
    private String label1;
    private String label2;
    private String label3;
    private String labelId1;
    private String labelId2;
    private String labelId3;
    private String name;
    private String recommend;
    private String title;
    /**
     * url and wapUrl are separate values; neither is derived from the other.
     */
    private String url;
    private String wapUrl;

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public String getCity() {
        return city;
    }

    public String getFmtCreateTime() {
        return fmtCreateTime;
    }

    public String getId() {
        return id;
    }

    public String getLabel1() {
        return label1;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLabel3() {
        return label3;
    }

    public String getLabelId1() {
        return labelId1;
    }

    public String getLabelId2() {
        return labelId2;
    }

    public String getLabelId3() {
        return labelId3;
    }

    public String getName() {
        return name;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setCategoryUuid(String categoryUuid) {
        this.categoryUuid = categoryUuid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFmtCreateTime(String fmtCreateTime) {
        this.fmtCreateTime = fmtCreateTime;
    }

    /**
     * Any string is stored, so ids are not checked for uniqueness or format.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public void setLabelId1(String labelId1) {
        this.labelId1 = labelId1;
    }

    public void setLabelId2(String labelId2) {
        this.labelId2 = labelId2;
    }

    public void setLabelId3(String labelId3) {
        this.labelId3 = labelId3;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    /**
     * Builds the text by concatenation, so a null field prints as null. For example, a bean with
     * only id 7 set shows id='7' and city='null'.
     */
    @Override
    public String toString() {
        return "GoodHouseRecommend{" +
                "categoryUuid='" + categoryUuid + '\'' +
                ", city='" + city + '\'' +
                ", fmtCreateTime='" + fmtCreateTime + '\'' +
                ", id='" + id + '\'' +
                ", label1='" + label1 + '\'' +
                ", label2='" + label2 + '\'' +
                ", label3='" + label3 + '\'' +
                ", labelId1='" + labelId1 + '\'' +
                ", labelId2='" + labelId2 + '\'' +
                ", labelId3='" + labelId3 + '\'' +
                ", name='" + name + '\'' +
                ", recommend='" + recommend + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
