/*
 * Extends CommonResponseModel typed to QChatMessage and adds minMsgTime, a string with a getter
 * but no setter, so this class's own code never assigns it.
 */
package com.valtavan.baselibrary.model.qchat;

import com.valtavan.baselibrary.model.base.CommonResponseModel;

public class QChatMessageResponse extends CommonResponseModel<QChatMessage> {

    private String minMsgTime;

    public String getMinMsgTime() {
        return minMsgTime;
    }
}
