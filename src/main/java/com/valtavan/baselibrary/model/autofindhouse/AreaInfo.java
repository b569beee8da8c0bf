/*
 * Describes an area as a name, numeric id and full pinyin spelling, together with its subregions,
 * each an AreaSubregionInfo with the same three fields.
 */
package com.valtavan.baselibrary.model.autofindhouse;

import java.io.Serializable;
import java.util.List;

public class AreaInfo implements Serializable {

    /**
     * A fixed version id keeps serialized areas readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 3089359072314998870L;
    private String fullPinyin;
    private int id;
    private String name;

    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<AreaSubregionInfo> subregions;

    public String getFullPinyin() {
        return fullPinyin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaSubregionInfo> getSubregions() {
        return subregions;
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

    public void setSubregions(List<AreaSubregionInfo> subregions) {
        this.subregions = subregions;
    }

}
