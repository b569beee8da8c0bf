/*
 * Serializable holder for an agent-list reply: a user id, a broker count and a list of
 * ExclusiveAgent entries, each with a plain getter and setter. The count is stored as it is given
 * and is not derived from the list's size.
 */
package com.valtavan.androidclient.activities.mine.myagent.response;

import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;

import java.io.Serializable;
import java.util.ArrayList;

public class ExclusiveResponse implements Serializable {
    private int brokerCount;

    private String userId;

    private ArrayList<ExclusiveAgent> brokerList;

    public int getBrokerCount() {
        return brokerCount;
    }

    public void setBrokerCount(int brokerCount) {
        this.brokerCount = brokerCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<ExclusiveAgent> getBrokerList() {
        return brokerList;
    }

    public void setBrokerList(ArrayList<ExclusiveAgent> brokerList) {
        this.brokerList = brokerList;
    }
}
