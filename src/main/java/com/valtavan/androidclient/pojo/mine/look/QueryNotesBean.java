/*
 * Carries a queried note with id, content and leadId. All three start null and change only through
 * setters or deserialization.
 */
package com.valtavan.androidclient.pojo.mine.look;

import java.io.Serializable;

/**
 * Result of the note query of a viewing: the saved note's id and text.
 */
public class QueryNotesBean implements Serializable {
    /**
     * The id of the saved note. The content holds its text as received, and nothing here limits
     * its length.
     */
    private String id;
    private String content;
    private String leadId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }
}
