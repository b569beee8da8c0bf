/*
 * Describes one selectable type by desc, value, url, a selected flag and a record count, where
 * value can also resolve to a CollectTypeEnum constant. Equality uses desc only, so selected,
 * recordCount and the other fields can change without affecting list or set lookups.
 */
package com.valtavan.baselibrary.model.home;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;

import java.io.Serializable;

public class BaseHouseTypeBean implements Serializable {
    /**
     * A fixed id, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = -4149744500076612540L;
    private String desc;
    /**
     * Gson fills this field from a JSON key named either value or key, so both payload shapes map
     * here.
     */
    @SerializedName(value = "value", alternate = {"key"})
    private String value;
    private String url;
    private CollectTypeEnum typeEnum;
    private boolean selected;
    private int recordCount;

    public BaseHouseTypeBean() {
    }

    public BaseHouseTypeBean(String value, String desc) {
        this.desc = desc;
        this.value = value;
    }

    /**
     * Equality rests on desc alone. A non-bean argument is never equal, and two null descs are
     * equal. hashCode follows desc, so hash-based collections treat equal beans as one.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BaseHouseTypeBean)) {
            return false;
        }
        BaseHouseTypeBean bean = (BaseHouseTypeBean) o;
        return TextUtils.equals(getDesc(), bean.getDesc());
    }

    @Override
    public int hashCode() {
        return desc == null ? 0 : desc.hashCode();
    }

    public String getDesc() {
        return desc;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public CollectTypeEnum getTypeEnum() {
        // Matching ignores case and stops at the first constant whose name equals value; for value
        // "abc", a constant named ABC would be returned and cached in typeEnum, replacing anything
        // set earlier through setTypeEnum.
        if (!TextUtils.isEmpty(value)) {
            for (CollectTypeEnum collectTypeEnum : CollectTypeEnum.values()) {
                if (value.equalsIgnoreCase(collectTypeEnum.name())) {
                    Logger.d("getTypeEnum:   " + value);
                    typeEnum = collectTypeEnum;
                    return collectTypeEnum;
                }
            }
        }
        // Reached when value is null, empty or matches no constant; returns whatever typeEnum was
        // set directly, which may be null.
        return typeEnum;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns this for chaining, unlike setDesc; changing desc on a bean already in a hash set
     * leaves it filed under the old hash.
     */
    public BaseHouseTypeBean setBeanDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public BaseHouseTypeBean setCollectTypeEnum(CollectTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
        return this;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTypeEnum(CollectTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BaseHouseTypeBean{" +
                "desc='" + desc + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
