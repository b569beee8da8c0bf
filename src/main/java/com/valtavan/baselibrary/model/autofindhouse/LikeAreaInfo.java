/*
 * Records a preferred area as plain strings: the area name and the subregion name, each paired
 * with its full pinyin spelling. Unlike AreaInfo it keeps no ids or nested lists, only flat text,
 * so it can be stored and compared without resolving any area structure.
 */
package com.valtavan.baselibrary.model.autofindhouse;

import java.io.Serializable;

public class LikeAreaInfo implements Serializable {

    /**
     * A fixed version id keeps stored instances readable after compatible class changes.
     */
    private static final long serialVersionUID = -8765665978795257345L;
    private String areaName;
    private String areaNamefullPinyin;
    private String areaSubName;
    private String areaSubNamefullPinyin;

    public String getAreaName() {
        return areaName;
    }

    public String getAreaNamefullPinyin() {
        return areaNamefullPinyin;
    }

    public String getAreaSubName() {
        return areaSubName;
    }

    public String getAreaSubNamefullPinyin() {
        return areaSubNamefullPinyin;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaNamefullPinyin(String areaNamefullPinyin) {
        this.areaNamefullPinyin = areaNamefullPinyin;
    }

    public void setAreaSubName(String areaSubName) {
        this.areaSubName = areaSubName;
    }

    public void setAreaSubNamefullPinyin(String areaSubNamefullPinyin) {
        this.areaSubNamefullPinyin = areaSubNamefullPinyin;
    }

}
