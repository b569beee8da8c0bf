/*
 * Serializable pair of a house type string and a search keyword, each null until its setter is
 * called. The fixed serialVersionUID keeps serialized forms readable while the fields stay
 * unchanged.
 */
package com.valtavan.baselibrary.model.house;

import java.io.Serializable;

public class ChangeHouseTypeBean implements Serializable {

    private static final long serialVersionUID = -6283352398507140010L;
    private String houseType;
    private String keyword;

    public String getHouseType() {
        return houseType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
