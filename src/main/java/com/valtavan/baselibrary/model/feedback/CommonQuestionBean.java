/*
 * Serializable entry for a common question, holding a title, an extra text field addContent1 and a
 * content value.
 */
package com.valtavan.baselibrary.model.feedback;

import com.valtavan.baselibrary.model.FeedbackTypeEnum;

import java.io.Serializable;

public class CommonQuestionBean implements Serializable{

    private String addContent1;
    /**
     * content is typed as FeedbackTypeEnum rather than String, so it holds one of that enum's
     * constants, not free text.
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
