/*
 * Bundles a customer phone string with a list of EntrustEntity records as a serializable bean. The
 * setter stores the caller's list itself, so later changes to that list show through
 * getEntrustList.
 */
package com.valtavan.baselibrary.model.mine.entrust;

import java.io.Serializable;
import java.util.List;

public class MyEntrustsResponse implements Serializable {
    private String customerPhone;

    private List<EntrustEntity> entrustList;

    public String getCustomerPhone() {
        return customerPhone;
    }

    public List<EntrustEntity> getEntrustList() {
        return entrustList;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setEntrustList(List<EntrustEntity> entrustList) {
        this.entrustList = entrustList;
    }
}
