/*
 * Maps the four feedback categories to their Chinese display labels and back.
 */
package com.valtavan.androidclient.activities.mine.feedback;

import android.text.TextUtils;

public enum FeedbackType {
    ADVISORY("咨询"),
    COMPLAIN("投诉"),
    SUGGEST("建议"),
    COMP_LOOK("带看投诉");
    String value = "";

    FeedbackType(String type) {
        this.value = type;
    }

    /**
     * Scans every constant and returns the one whose label equals the argument. A null, empty or
     * unknown label yields null, so callers must check the result.
     */
    public static FeedbackType getEnumByValue(String value) {
        FeedbackType result = null;
        FeedbackType[] types = FeedbackType.values();
        for (FeedbackType type : types) {
            if (!TextUtils.isEmpty(value) && type.getValue().equals(value)) {
                result = type;
            }
        }
        return result;
    }

    public String getValue() {
        return value;
    }
}
