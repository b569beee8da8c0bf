/*
 * Serializable region node that forms a tree: each area has a name, id, full pinyin, coordinates
 * and a list of child areas of the same type. The name starts as "不限", so an area built without a
 * name still shows that label.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;
import java.util.List;

public class QFArea implements Serializable {

    /**
     * 区域名字
     */
    private String name = "不限";

    /**
     * 区域id
     */
    private String id;

    /**
     * 全拼
     */
    private String fullPinyin;

    public String latitude;
    public String longitude;


    /**
     * 子区域
     */
    private List<QFArea> subregions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null until set, so code walking the tree must check before iterating.
     */
    public List<QFArea> getSubregions() {
        return subregions;
    }

    public void setSubregions(List<QFArea> subregions) {
        this.subregions = subregions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }
}
