/*
 * Holds one suggested keyword with the id and type of the entity it points to, all as strings,
 * plus a toString that prints all three fields.
 */
package com.valtavan.baselibrary.model.base;

import java.io.Serializable;

public class SimilarKeyword implements Serializable {

    private String entityId;
    private String keyword;
    private String keywordType;

    public String getEntityId() {
        return entityId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getKeywordType() {
        return keywordType;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordType(String keywordType) {
        this.keywordType = keywordType;
    }

    @Override
    public String toString() {
        // Null fields print as null inside the quotes, e.g. keyword='null', since string
        // concatenation turns null into "null".
        return "SimilarKeyword{" +
                "entityId='" + entityId + '\'' +
                ", keyword='" + keyword + '\'' +
                ", keywordType='" + keywordType + '\'' +
                '}';
    }
}
