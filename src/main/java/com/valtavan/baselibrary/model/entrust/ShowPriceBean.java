/*
 * Holds a ret result code stored as text, such as "-1" in the sample, and a changePriceId; compare
 * ret as a string, not as a number.
 */
package com.valtavan.baselibrary.model.entrust;

import java.io.Serializable;

/**
 * 类描述：显示价格bean
 */
public class ShowPriceBean implements Serializable {

    /**
     * ret : -1
     * changePriceId : xx
     */

    private String changePriceId;
    private String ret;

    public String getChangePriceId() {
        return changePriceId;
    }

    public String getRet() {
        return ret;
    }

    public void setChangePriceId(String changePriceId) {
        this.changePriceId = changePriceId;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
