/*
 * Carries one boolean, recovered, fixed at construction and exposed only through getRecovered.
 */
package com.valtavan.baselibrary.event;

/**
 * <p>
 * 描述： 委托发布回收站
 * </p>
 */
public class EntrustRecoverBean {

    private boolean recovered;

    public EntrustRecoverBean(boolean recovered) {
        this.recovered = recovered;
    }

    public boolean getRecovered() {
        return recovered;
    }


}
