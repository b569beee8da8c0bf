/*
 * Generic house listing that pairs its own id and living-room picture with a garden of type T, and
 * answers QFLouPan's location queries by asking that garden. getQFLat and getQFLng read through
 * getGarden, so a garden must be set before either is called.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFLouPan;

public class OldHouseEntity<T extends GardenBase> extends QFLouPan {

    private static final long serialVersionUID = -3824850118411815305L;

    private T garden;

    @Override
    public String getOnlyId() {
        return getId();
    }

    public T getGarden() {
        return garden;
    }

    public void setGarden(T garden) {
        this.garden = garden;
    }

    /**
     * Throws NullPointerException when no garden has been set.
     */
    @Override
    public String getQFLat() {
        return getGarden().getLatitude();
    }

    @Override
    public String getQFLng() {
        return getGarden().getLongitude();
    }

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * The index picture QFLouPan asks for is the living-room picture.
     */
    @Override
    public String getIndexPic() {
        return livingRoomPictrue;
    }
    String livingRoomPictrue;
    public String getLivingRoomPicture() {
        return livingRoomPictrue;
    }

    public void setLivingRoomPicture(String livingRoomPicture) {
        this.livingRoomPictrue = livingRoomPicture;
    }
}
