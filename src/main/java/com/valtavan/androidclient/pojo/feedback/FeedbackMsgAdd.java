/*
 * Pairs a root id string with a FeedBackSessionBean system reply. Both are stored as given and
 * returned through plain accessors, with no check that either has been set.
 */
package com.valtavan.androidclient.pojo.feedback;

import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;

import java.io.Serializable;

public class FeedbackMsgAdd implements Serializable {
    private String rootId;
    private FeedBackSessionBean systemReply;

    public String getRootId() {
        return rootId;
    }

    public FeedBackSessionBean getSystemReply() {
        return systemReply;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setSystemReply(FeedBackSessionBean systemReply) {
        this.systemReply = systemReply;
    }
}
