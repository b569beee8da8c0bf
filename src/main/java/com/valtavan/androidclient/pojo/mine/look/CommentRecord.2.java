package com.valtavan.androidclient.pojo.mine.look;

import java.io.Serializable;

/**
* 未评论
 */
public class CommentRecord implements Serializable {

    /**
     * Only leadId has a setter; leadTime can only come from deserialization.
     */
    private String leadId;
    private String leadTime;

    public String getLeadId() {
        return leadId;
    }

    public String getLeadTime() {
        return leadTime;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }
}
