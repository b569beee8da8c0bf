/*
 * Serializable holder for a topic, with getters and setters only and no defaults.
 */
package com.valtavan.baselibrary.model.secondHandHouse;

/** A topic (special list) shown on the second-hand list: id, title, description, entrance type and the page it opens. */
public class SecondHouseTopic implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String description;
    /**
     * topicEntranceType is a free String, not an enum, so unknown values are kept as they are, and
     * any behavior chosen from it must handle them.
     */
    private String topicEntranceType;
    /**
     * topicUrl is stored as given; nothing here checks that it is non-null or a valid address
     * before it is opened.
     */
    private String topicUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTopicEntranceType() {
        return topicEntranceType;
    }

    public void setTopicEntranceType(String topicEntranceType) {
        this.topicEntranceType = topicEntranceType;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

}
