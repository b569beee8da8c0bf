/*
 * Bundles a description, a param string, a key, a picture string and a list of ParamContentBean
 * items for one display entry, with plain accessors and no validation. Nothing here ties param to
 * paramContentList; each is stored and returned on its own.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseDisplay implements Serializable {
    private String desc;
    private String param;
    private String pirture;
    private String key;
    /**
     * The getter returns this list by reference, so a caller's edits change this object.
     * Serializing the object also writes the list's elements.
     */
    private ArrayList<ParamContentBean> paramContentList;

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public String getParam() {
        return param;
    }

    public ArrayList<ParamContentBean> getParamContentList() {
        return paramContentList;
    }

    public String getPirture() {
        return pirture;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setParamContentList(ArrayList<ParamContentBean> paramContentList) {
        this.paramContentList = paramContentList;
    }

    public void setPirture(String pirture) {
        this.pirture = pirture;
    }

    @Override
    public String toString() {
        return "HouseDisplay{" +
                "desc='" + desc + '\'' +
                ", param='" + param + '\'' +
                ", pirture='" + pirture + '\'' +
                ", key='" + key + '\'' +
                ", paramContentList=" + paramContentList +
                '}';
    }
}
