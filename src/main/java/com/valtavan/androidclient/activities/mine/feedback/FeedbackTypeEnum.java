/*
 * Maps each feedback category to its Chinese label and back. getEnumByValue scans every constant
 * and returns the one whose label equals the given text, or null when the text is empty or matches
 * no label.
 */
package com.valtavan.androidclient.activities.mine.feedback;

import android.text.TextUtils;

public enum  FeedbackTypeEnum {

    ADVISORY("咨询") ,
    COMPLAIN("投诉"),
    SUGGEST("建议"),
    COMP_LOOK("带看投诉")
    ;
    String value;

    FeedbackTypeEnum(String value) {
        this.value = value;
    }

    public static FeedbackTypeEnum getEnumByValue(String value){
        FeedbackTypeEnum typeEnum = null;
        FeedbackTypeEnum[] typeEnums = FeedbackTypeEnum.values();
        for (FeedbackTypeEnum type : typeEnums) {
            if (!TextUtils.isEmpty(value) && type.getValue().equals(value)) {
                typeEnum =  type;
            }
        }
        return typeEnum;
    }

    public String getValue() {
        return value;
    }
}
