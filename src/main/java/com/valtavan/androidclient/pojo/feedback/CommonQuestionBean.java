/*
 * Holds one common-question entry for the feedback screens: a title, a feedback type, and an extra
 * text field, each exposed through a plain getter and setter pair.
 */
package com.valtavan.androidclient.pojo.feedback;

import com.valtavan.androidclient.activities.mine.feedback.FeedbackTypeEnum;

import java.io.Serializable;

public class CommonQuestionBean implements Serializable{
    private String addContent1;
    /**
     * Despite the name, this holds a FeedbackTypeEnum constant rather than text.
     */
    private FeedbackTypeEnum content;
    private String title;

    public String getAddContent1() {
        return addContent1;
    }

    public FeedbackTypeEnum getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setAddContent1(String addContent1) {
        this.addContent1 = addContent1;
    }

    public void setContent(FeedbackTypeEnum content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
