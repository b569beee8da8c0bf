/*
 * Represents one filter option as display text and a key value, with paramKey, an index and a
 * parent region carried alongside. equals and hashCode look only at desc and value, so options
 * with matching text and key compare equal even when their other fields differ.
 */
package com.valtavan.baselibrary.model.newhouse.module.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterBean implements Serializable {

    /**
     * Gson reads this field from the key desc or name and writes it as desc.
     */
    @SerializedName(alternate = "name", value = "desc")
    private String desc;
    /**
     * 过滤的key
     */
    private String value;
    /**
     * 客户端用来加载装修、户型筛选项的key
     */
    private String paramKey;
    private int index;

    /*
    * 筛选项所属区域
    * */
    private String rengionParent;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FilterBean)) {
            return false;
        }

        FilterBean o = (FilterBean) obj;
        if (o == null) {
            return false;
        }

        String desc1 = getDesc();
        String value1 = getValue();

        String value2 = o.getValue();
        String desc2 = o.getDesc();

        if (!desc1.equals(desc2)) {
            return false;
        }

        // If both values are null or empty, they count as equal, so null and "" match. desc is
        // already known to be equal here, so this returns true.
        if (TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)) {
            return desc1.equals(desc2);
        }

        // If only value1 is empty, value2 must be non-empty, so the options differ. Past this
        // point value1 is non-empty and is compared with equals.
        if (TextUtils.isEmpty(value1)) {
            return false;
        }

        return value1.equals(value2);
    }


    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }

    public String getParamKey() {
        return paramKey;
    }

    public String getRengionParent() {
        return rengionParent;
    }



    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // A null value adds 0, and an empty string's hash is also 0, so options that equals
        // matches through empty values also get the same hash.
        return getDesc().hashCode() * 31 + (getValue() == null ? 0 : getValue().hashCode());
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setRengionParent(String rengionParent) {
        this.rengionParent = rengionParent;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FilterBean{" +
                "desc='" + desc + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
