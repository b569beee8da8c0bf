/*
 * Serializable room-count layout of a dwelling: bedrooms, living rooms, kitchens and bathrooms.
 * The counts are set either all at once through the four-argument constructor or one at a time
 * through the setters.
 */
package com.valtavan.baselibrary.model.entrust.model;

import java.io.Serializable;

public class HouseType implements Serializable {
    private int bedRoom;
    private int livingRoom;
    private int cookRoom;
    private int bathRoom;

    public HouseType() {
    }

    public int getBathRoom() {
        return bathRoom;
    }

    public int getBedRoom() {
        return bedRoom;
    }

    public int getCookRoom() {
        return cookRoom;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public void setBathRoom(int bathRoom) {
        this.bathRoom = bathRoom;
    }

    public void setBedRoom(int bedRoom) {
        this.bedRoom = bedRoom;
    }

    public void setCookRoom(int cookRoom) {
        this.cookRoom = cookRoom;
    }

    public void setLivingRoom(int livingRoom) {
        this.livingRoom = livingRoom;
    }

    /**
     * Joins the four counts with unit characters in a fixed order, so new HouseType(3, 2, 1, 2)
     * prints as 3室2厅1厨2卫 and a default-constructed instance prints 0室0厅0厨0卫. The second plus
     * before bathRoom is unary and leaves the int unchanged.
     */
    @Override
    public String toString() {
        return bedRoom+ "室" + livingRoom + "厅" + cookRoom+ "厨" +
                + bathRoom + "卫";
    }

    public HouseType(int bedRoom, int livingRoom, int cookRoom, int bathRoom) {
        this.bedRoom = bedRoom;
        this.livingRoom = livingRoom;
        this.cookRoom = cookRoom;
        this.bathRoom = bathRoom;
    }
}
