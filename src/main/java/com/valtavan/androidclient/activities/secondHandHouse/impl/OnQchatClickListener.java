package com.valtavan.androidclient.activities.secondHandHouse.impl;

import com.valtavan.androidclient.pojo.broker.BrokerBean;

/**
 * Called from RecommendAgentView with the broker of the clicked row.
 */
public interface OnQchatClickListener {
    void onQchatClick(BrokerBean broker);
    void onCallClick(BrokerBean broker);

}
