/*
 * Carries a message string and a single TranReport through plain getters and setters, with no
 * other behaviour. Both fields stay null until they are set.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.response;

import com.valtavan.androidclient.pojo.TranReport;

import java.io.Serializable;

public class LatestDealsResponse implements Serializable {
    private String message;
    private TranReport tranReports;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

     public TranReport getTranReports() {
        return tranReports;
    }

    public void setTranReports(TranReport tranReports) {
        this.tranReports = tranReports;
    }
}
