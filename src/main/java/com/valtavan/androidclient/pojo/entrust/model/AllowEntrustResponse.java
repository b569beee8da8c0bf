/*
 * Wraps a single boolean answer. Because result defaults to false, a missing value reads as "not
 * allowed".
 */
package com.valtavan.androidclient.pojo.entrust.model;

import java.io.Serializable;

/**
 * Answer of entrust/allowEntrust: result is whether the room may be entrusted.
 */
public class AllowEntrustResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
