/*
 * Describes one subregion inside an AreaInfo: a numeric id, display name and full pinyin spelling,
 * serialized along with its parent area's list.
 */
package com.valtavan.baselibrary.model.autofindhouse;

import java.io.Serializable;

public class AreaSubregionInfo implements Serializable{

    /**
     * A fixed version id keeps serialized subregions readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 5712674777243017663L;
    private String fullPinyin;
    private int id;
    private String name;

    public String getFullPinyin() {
        return fullPinyin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
