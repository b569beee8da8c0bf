/*
 * Serializable record of a lead's id and time. The id can be replaced through its setter, while
 * leadTime has no setter and is only read.
 */
package com.valtavan.androidclient.pojo.mine.look;

import java.io.Serializable;

public class CommentRecord implements Serializable {
    /**
     * leadId : ff808081632d60c4016338d98fc51985
     * leadTime : 2015-2-9 20:39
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
