/*
 * Serializable pairing of a rootId string with a FeedBackSessionBean held as systemReply. Both are
 * set and read through plain accessors with no checks.
 */
package com.valtavan.baselibrary.model.feedback;

import java.io.Serializable;

public class FeedbackMsgAdd implements Serializable{

    private String rootId;
    private FeedBackSessionBean systemReply;

    public String getRootId ( ) {
        return rootId;
    }

    public FeedBackSessionBean getSystemReply ( ) {
        return systemReply;
    }

    public void setRootId ( String rootId ) {
        this.rootId = rootId;
    }

    public void setSystemReply ( FeedBackSessionBean systemReply ) {
        this.systemReply = systemReply;
    }
}
