/*
 * Pairs one facility of a rental listing, given by a RentHouseDetailFacilityEnum title and a text
 * content, with two drawable resource ids and a flag saying whether the facility is present. The
 * constructor sets all five fields at once, and setters allow each one to be changed later.
 */
package com.valtavan.androidclient.pojo.base.house;

import com.valtavan.androidclient.pojo.secondHandHouse.RentHouseDetailFacilityEnum;

import java.io.Serializable;

/**
 * Implementing Serializable lets the bean go through Java serialization, for example in an Android
 * Bundle or Intent; the enum title serializes as well, as every Java enum does.
 */
public class RentFacilityBean implements Serializable {
    private RentHouseDetailFacilityEnum title;
    private String content;
    /**
     * Both icon ids are stored side by side, and the bean does not pick between them; the choice
     * is left to whoever reads hasFacility.
     */
    private int drawableResourceId;
    private int drawableResourceNoId;
    private boolean hasFacility;

    public RentFacilityBean(RentHouseDetailFacilityEnum title, String content, int drawableResourceId, int drawableResourceNoId, boolean hasFacility) {
        this.title = title;
        this.content = content;
        this.drawableResourceId = drawableResourceId;
        this.drawableResourceNoId = drawableResourceNoId;
        this.hasFacility = hasFacility;
    }

    public int getDrawableResourceNoId() {
        return drawableResourceNoId;

    }

    public boolean isHasFacility() {
        return hasFacility;
    }

    public void setDrawableResourceNoId(int drawableResourceNoId) {
        this.drawableResourceNoId = drawableResourceNoId;
    }

    public void setHasFacility(boolean hasFacility) {
        this.hasFacility = hasFacility;
    }

    public RentHouseDetailFacilityEnum getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDrawableResourceId() {
        return drawableResourceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrawableResourceId(int drawableResourceId) {
        this.drawableResourceId = drawableResourceId;
    }

    public void setTitle(RentHouseDetailFacilityEnum title) {
        this.title = title;
    }
}
