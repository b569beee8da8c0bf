/*
 * Copies a listing object and trade code into navigation arguments, once as Intent extras and once
 * as ARouter Postcard params, with the same keys and rules in both.
 */
package com.valtavan.baselibrary.utils.base;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

public class ParamtersUtil {

    public static <T> Intent fillIntentExtras(Intent intent, T object, String tradeCode) {
        if (object != null) {
            // Maps OFFICERENT to 4, OFFICESALE to 5, SALE to 1 and RENT to 2; any other code, null
            // included, leaves -1, and no messageType is put.
            int messageType = -1;
            if ("OFFICERENT".equals(tradeCode))
                messageType = 4;
            else if ("OFFICESALE".equals(tradeCode))
                messageType = 5;
            else if ("SALE".equals(tradeCode))
                messageType = 1;
            else if ("RENT".equals(tradeCode))
                messageType = 2;
            if (messageType > 0) {
                intent.putExtra("messageType", messageType);
            }
            if (object instanceof BaseHouseInfoBean) {
                intent.putExtra("loupan", (BaseHouseInfoBean) object);
            }
            // bizType is put whenever object is non-null, even for an unmapped or null tradeCode;
            // a null object leaves the Intent untouched.
            intent.putExtra("bizType", tradeCode);
        }
        return intent;
    }

    /**
     * Mirrors fillIntentExtras key for key, using withInt, withSerializable and withString.
     */
    public static <T> Postcard fillPostcardParams(Postcard postcard, T object, String tradeCode) {
        if (object != null) {
            int messageType = -1;
            if ("OFFICERENT".equals(tradeCode))
                messageType = 4;
            else if ("OFFICESALE".equals(tradeCode))
                messageType = 5;
            else if ("SALE".equals(tradeCode))
                messageType = 1;
            else if ("RENT".equals(tradeCode))
                messageType = 2;
            if (messageType > 0) {
                postcard.withInt("messageType", messageType);
            }
            if (object instanceof BaseHouseInfoBean) {
                postcard.withSerializable("loupan", (BaseHouseInfoBean) object);
            }
            postcard.withString("bizType", tradeCode);
        }
        return postcard;
    }
}
