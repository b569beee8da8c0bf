/*
 * Event carrying the PicturesBean of a new-house picture whose room should open in VR; the
 * constructor sets the bean and the setter can replace it.
 */
package com.valtavan.androidclient.event;

import com.valtavan.baselibrary.model.base.PicturesBean;

/**
 * 新房图片的房间跳VR全景
 */
public class DetailImageOpenVREvent {
    private PicturesBean picturesBean;

    public DetailImageOpenVREvent(PicturesBean picturesBean) {
        this.picturesBean = picturesBean;
    }

    public PicturesBean getPicturesBean() {
        return picturesBean;
    }

    public void setPicturesBean(PicturesBean picturesBean) {
        this.picturesBean = picturesBean;
    }
}
