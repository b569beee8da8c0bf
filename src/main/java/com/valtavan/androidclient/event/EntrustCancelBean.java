/*
 * Event with one read-only flag reporting whether cancelling the entrust or listing through the
 * dialog succeeded.
 */
package com.valtavan.androidclient.event;

/**
 * 取消 委托或房源dialog中的 确定
 */
public class EntrustCancelBean {

    public EntrustCancelBean(boolean cancelSucess) {
        this.cancelSucess = cancelSucess;
    }

    public boolean isCancelSucess() {
        return cancelSucess;
    }

    private boolean cancelSucess;

}
