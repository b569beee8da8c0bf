/*
 * Puts a business type, the message type derived from it and an optional house bean into an
 * Intent's extras.
 */
package com.valtavan.androidclient.utils.base;

import android.content.Intent;

import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

public class ParamtersUtil {

    /**
     * 按业务类型放入消息类型、楼盘信息及bizType
     */
    public static  <T> Intent putBizParams(Intent intent,T msgDatas,String bizType){
        // A null msgDatas leaves the intent untouched; otherwise bizType is always put,
        // messageType (SALE 1, RENT 2, OFFICERENT 4, OFFICESALE 5) only for those four values, and
        // loupan only for a BaseHouseInfoBean.
        if (msgDatas != null) {
            int type=-1;
            if ("OFFICERENT".equals(bizType)) {
                type = 4;
            } else if ("OFFICESALE".equals(bizType)) {
                type = 5;
            } else if ("SALE".equals(bizType)) {
                type = 1;
            } else if ("RENT".equals(bizType)) {
                type = 2;
            }
            if (type > 0) intent.putExtra("messageType", type);
            if (msgDatas instanceof BaseHouseInfoBean){
                intent.putExtra("loupan", (BaseHouseInfoBean) msgDatas);
            }
            intent.putExtra("bizType", bizType);

        }
        return intent;
    }
}
