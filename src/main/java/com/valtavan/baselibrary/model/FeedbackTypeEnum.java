/*
 * Lists feedback types, each tied to a Chinese display label, and maps a label back to its type.
 */
package com.valtavan.baselibrary.model;

import android.text.TextUtils;

public enum FeedbackTypeEnum {
    ADVISORY("咨询"), // 咨询
    COMPLAIN("投诉"), // 投诉
    SUGGEST("建议"), // 建议
    COMP_LOOK("带看投诉"); // 带看投诉

    String value;

    FeedbackTypeEnum(String type) {
        this.value = type;
    }

    public String getValue() {
        return value;
    }

    //    根据值匹配枚举对象
    public static FeedbackTypeEnum getEnumByValue(String value) {
        FeedbackTypeEnum type = null;
        for (FeedbackTypeEnum feed : values()) {
            if (!TextUtils.isEmpty(value) && feed.getValue().equals(value)) {
                type = feed;
            }
        }
        return type;
    }
}
