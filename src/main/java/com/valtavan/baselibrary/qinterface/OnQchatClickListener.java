/*
 * Two callbacks, each given the BrokerBean of the row or bar that was clicked.
 */
package com.valtavan.baselibrary.qinterface;

import com.valtavan.baselibrary.model.broker.BrokerBean;

/**
 * Clicks on an agent's chat and call buttons (agent rows and the detail bottom bar), handed to the
 * screen that shows them.
 */
public interface OnQchatClickListener {

    void onQchatClick(BrokerBean broker);

    void onCallClick(BrokerBean broker);
}
