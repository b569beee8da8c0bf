/*
 * Extends the garden-detail broker base with two extra serializable identity strings.
 */
package com.valtavan.qfangmobile.entity;

public class OldHouseBroker extends QFGardenDetailResult.XiaoQuDetailEntity.BrokerBase {
    private static final long serialVersionUID = 6446287290766474428L;
    public String rcUserId;
    public String voipAccount;
}
