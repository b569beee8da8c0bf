/*
 * A Serializable holder of one string, the removed agent's id, with a getter and setter.
 */
package com.valtavan.androidclient.activities.mine.myagent.response;

import java.io.Serializable;

/**
 * Result of removing an exclusive agent: the id of the agent removed.
 */
public class DeleteBrokerResponse implements Serializable {
    private String brokerId;

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }
}
