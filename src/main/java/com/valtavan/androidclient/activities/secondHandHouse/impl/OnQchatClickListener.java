/*
 * Receives the broker whose chat or call icon was tapped in RecommendAgentView.
 */
package com.valtavan.androidclient.activities.secondHandHouse.impl;

import com.valtavan.baselibrary.model.broker.BrokerBean;

public interface OnQchatClickListener {
    void onQchatClick(BrokerBean broker);
    void onCallClick(BrokerBean broker);

}
