/*
 * Holds one index entry's desc, pirture, key and subtitle, plus a list of parameter entries, all
 * read-only through getters. getParamContentList returns the stored list itself, so a caller that
 * edits it changes this bean. toString omits subtitle.
 */
package com.valtavan.baselibrary.model.home;

import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseIndexBean implements Serializable {

    private String desc;
    private String pirture;
    private String key;
    private String subtitle;
    /**
     * Null when the source supplies no list, so callers must check before iterating.
     */
    private ArrayList<ParamContentBean> paramContentList;

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<ParamContentBean> getParamContentList() {
        return paramContentList;
    }

    public String getPirture() {
        return pirture;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        return "HouseIndexBean{" +
                "desc='" + desc + '\'' +
                ", pirture='" + pirture + '\'' +
                ", key='" + key + '\'' +
                ", paramContentList=" + paramContentList +
                '}';
    }
}
