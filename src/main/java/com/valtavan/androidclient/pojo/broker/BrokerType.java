/*
 * Two broker roles, held by BrokerBean.brokerType; Java serializes each constant by its name.
 */
package com.valtavan.androidclient.pojo.broker;

public enum BrokerType {
    TRANSACTION,GARDEN
}
