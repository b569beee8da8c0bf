/*
 * Lists the two broker kinds that BrokerBean stores in brokerType.
 */
package com.valtavan.baselibrary.model.broker;

public enum BrokerType {
    /** 成交经纪人 */
    TRANSACTION,
    /** 楼盘经纪人 */
    GARDEN;
}
