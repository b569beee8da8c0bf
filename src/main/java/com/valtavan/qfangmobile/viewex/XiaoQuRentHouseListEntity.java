/*
 * Rent listing entity for a garden whose list image falls back to roomPicture.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.valtavan.qfangmobile.entity.RentHouseListEntity;

public class XiaoQuRentHouseListEntity extends RentHouseListEntity {

    public String roomPicture;

    @Override
    public String getIndexPic() {
        // A null or empty picture from the parent yields roomPicture, which may itself be null.
        return !TextUtils.isEmpty(super.getIndexPic()) ? super.getIndexPic() : roomPicture;
    }
}
