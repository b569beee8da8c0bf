/*
 * Carries the PicturesBean that was picked, given to the constructor and replaceable through
 * setPicture, and read back with getPicture.
 */
package com.valtavan.baselibrary.event;

import com.valtavan.baselibrary.model.base.PicturesBean;

/**
 *
 * 房源详情列表页点击图片，打开虚拟带看
 */

public class DetailImageOpenVREvent {
    private PicturesBean picture;

    public DetailImageOpenVREvent(PicturesBean picture) {
        this.picture = picture;
    }

    public PicturesBean getPicture() {
        return picture;
    }

    public void setPicture(PicturesBean picture) {
        this.picture = picture;
    }
}
