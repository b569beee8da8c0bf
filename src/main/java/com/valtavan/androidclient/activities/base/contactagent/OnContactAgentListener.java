package com.valtavan.androidclient.activities.base.contactagent;

import com.valtavan.baselibrary.model.broker.BrokerBean;

/**
 * The ways to reach an agent from his card: his page, a chat, a call or an SMS.
 */
public interface OnContactAgentListener {
    void openAgentDetail(BrokerBean bean);

    void onOpenChatActivity(BrokerBean bean);

    void onPhone(BrokerBean bean);

    void onSendSMS(BrokerBean bean);
}
