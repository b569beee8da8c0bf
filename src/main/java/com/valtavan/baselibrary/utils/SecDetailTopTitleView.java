/*
 * Builds a DetailInfoBean from a description and a value only when both are non-empty; otherwise
 * it returns null, so callers must check the result.
 */
package com.valtavan.baselibrary.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valtavan.baselibrary.model.DetailInfoBean;

public class SecDetailTopTitleView {

    @NonNull
    public static DetailInfoBean createDetailInfo(String desc, String value) {
        DetailInfoBean infoBean = null;
        if (!TextUtils.isEmpty(desc)
                && !TextUtils.isEmpty(value) && !"".equals(value)) {
            infoBean = new DetailInfoBean();
            infoBean.setDesc(desc);
            infoBean.setValue(value);
        }
        return infoBean;
    }
}
