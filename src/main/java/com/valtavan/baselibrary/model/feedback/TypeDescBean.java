/*
 * Serializable key/value pair that maps one FeedbackTypeEnum constant to a text value.
 * FeedBackSessionBean keeps a list of these as its typeDesc.
 */
package com.valtavan.baselibrary.model.feedback;

import com.valtavan.baselibrary.model.FeedbackTypeEnum;

import java.io.Serializable;

public class TypeDescBean implements Serializable{

    private FeedbackTypeEnum key;
    private String value;

    public FeedbackTypeEnum getKey ( ) {
        return key;
    }

    public String getValue ( ) {
        return value;
    }

    public void setKey ( FeedbackTypeEnum key ) {
        this.key = key;
    }

    public void setValue ( String value ) {
        this.value = value;
    }
}
