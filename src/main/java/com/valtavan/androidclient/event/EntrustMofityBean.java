/*
 * Event carrying one read-only flag that tells listeners whether modifying the entrust succeeded.
 */
package com.valtavan.androidclient.event;

/**
 * 修改委托是否成功
 */
public class EntrustMofityBean {

    public EntrustMofityBean(boolean modifySucess) {
        this.modifySucess = modifySucess;
    }

    public boolean isModifySucess() {
        return modifySucess;
    }

    private boolean modifySucess;
}
