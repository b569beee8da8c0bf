/*
 * Kinds of feedback message content, each constant carrying a description string fixed at
 * construction.
 */
package com.valtavan.baselibrary.model.feedback;

public enum FeedContentTypeEnum {
    PICTURE("图片"),
    TEXT("一般文本"),
    SYSTEM_TEXT("系统文本"),
    ADVICE_TYPE_TEXT("反馈类型文本");
    private String desc;
    FeedContentTypeEnum(String desc){
        this.desc=desc;
    }

}
