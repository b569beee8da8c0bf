/*
 * Pairs one FeedbackTypeEnum key with a string value as a serializable key-value entry; the
 * accessors store and return each half unchanged.
 */
package com.valtavan.androidclient.pojo.feedback;

import com.valtavan.androidclient.activities.mine.feedback.FeedbackTypeEnum;

import java.io.Serializable;

public class TypeDescBean implements Serializable {
    private FeedbackTypeEnum key;
    private String value;

    public FeedbackTypeEnum getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(FeedbackTypeEnum key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
