/*
 * Plain bean for one price-query suggestion, with a getter and setter for each field and no
 * checks. It is Serializable, so it can travel in an Intent or Bundle.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.model;

import java.io.Serializable;

/**
 * 查房价搜索联想的一条：关键字、地址、id 和类型（小区、区域、商圈）
 */
public class QueryPriceTip implements Serializable {
    private String id;
    private String keyword;
    private String address;
    /**
     * The kind of match, kept as a plain string with no fixed set of values in this class.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
