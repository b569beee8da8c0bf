/*
 * Describes one topic entry: text to show, a font color, an image link and a jump link, plus two
 * enum-typed fields that classify it. Every field is a nullable value with a plain getter and
 * setter and no checks, so an entry can be partly filled.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

public class TopicChildBean implements Serializable {

    private String cityEnum;  //其实城市
    private String description;   //描述
    private String fontColor;//字体颜色
    private String id;
    private String label;//头上的标示
    /**
     * Stored as free text, unlike the two enum-typed fields below, so no value is rejected on
     * assignment.
     */
    private String statusEnum;//状态
    private String title;  //主题  如热点事件
    /**
     * Holds a ThematicEntranceTypeEnum constant, not its Chinese title. Code needing the title
     * text must call getTitle on the constant, which throws a NullPointerException when this field
     * is null.
     */
    private ThematicEntranceTypeEnum topicEntranceType;//主题入口类型,如降价急售/精选新盘
    private TopicEnum topicEnumType;   //主题属性，二手/资讯/楼盘
    private String topicUrl; //图片连接
    private String wapBackUrl;//跳转链接

    public String getCityEnum() {
        return cityEnum;
    }

    public String getDescription() {
        return description;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getStatusEnum() {
        return statusEnum;
    }

    public String getTitle() {
        return title;
    }

    public ThematicEntranceTypeEnum getTopicEntranceType() {
        return topicEntranceType;
    }

    public TopicEnum getTopicEnumType() {
        return topicEnumType;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public String getWapBackUrl() {
        return wapBackUrl;
    }

    public void setCityEnum(String cityEnum) {
        this.cityEnum = cityEnum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStatusEnum(String statusEnum) {
        this.statusEnum = statusEnum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicEntranceType(ThematicEntranceTypeEnum topicEntranceType) {
        this.topicEntranceType = topicEntranceType;
    }

    public void setTopicEnumType(TopicEnum topicEnumType) {
        this.topicEnumType = topicEnumType;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public void setWapBackUrl(String wapBackUrl) {
        this.wapBackUrl = wapBackUrl;
    }

}
