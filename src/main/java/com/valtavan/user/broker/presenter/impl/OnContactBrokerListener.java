/*
 * Callbacks for the actions a user can take on a broker (select, chat, call, share), each handed
 * the affected BrokerBean.
 */
package com.valtavan.user.broker.presenter.impl;

import com.valtavan.baselibrary.model.broker.BrokerBean;

public interface OnContactBrokerListener {
    void onBrokerSelected(BrokerBean brokerBean);

    void onBrokerChat(BrokerBean brokerBean);

    void onBrokerCall(BrokerBean brokerBean);

    void onBrokerShare(BrokerBean brokerBean);
}
