/*
 * Second-hand listing entity for a garden: its list image is the living-room picture, or
 * roomPicture when that is null or empty.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.valtavan.qfangmobile.entity.OldHouseListEntity;

/**
 * 小区二手房列表-->数据实体类
 */
public class XiaoQuSecondhandHouseListEntity extends OldHouseListEntity {
    public String roomPicture;

    @Override
    public String getIndexPic() {
        return !TextUtils.isEmpty(getLivingRoomPicture())?getLivingRoomPicture():roomPicture;
    }

}
