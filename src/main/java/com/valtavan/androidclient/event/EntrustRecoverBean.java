/*
 * Event with one read-only flag reporting whether recovering the entrust succeeded, set only by
 * the constructor.
 */
package com.valtavan.androidclient.event;

/**
 * 恢复委托是否成功
 */
public class EntrustRecoverBean {

    public EntrustRecoverBean(boolean recoverSucesss) {
        this.recoverSucesss = recoverSucesss;
    }

    public boolean isRecoverSucesss() {
        return recoverSucesss;
    }

    private boolean recoverSucesss;

}
