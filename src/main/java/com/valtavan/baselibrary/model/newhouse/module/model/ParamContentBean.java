/*
 * Stores three strings and can pass between components either by Java serialization or as an
 * Android Parcelable.
 */
package com.valtavan.baselibrary.model.newhouse.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 重点和筛选条件接口，返回字段<br>
 * paramContent:名称<br>
 * paramValue:值<br>
 * paramKey:标识位<br>
 **/
public class ParamContentBean implements Serializable, Parcelable {
    private String paramContent;
    private String paramValue;
    private String paramKey;

    /**
     * The no-argument constructor lets CREATOR build an empty bean and then fill its fields
     * directly.
     */
    public ParamContentBean() {
    }

    public ParamContentBean(String paramContent, String paramValue, String paramKey) {
        this.paramContent = paramContent;
        this.paramValue = paramValue;
        this.paramKey = paramKey;
    }

    public String getParamContent() {
        return paramContent;
    }

    public String getParamKey() {
        return paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamContent(String content) {
        this.paramContent = content;
    }

    public void setParamKey(String key) {
        this.paramKey = key;
    }

    public void setParamValue(String value) {
        this.paramValue = value;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes paramContent, paramValue and paramKey in this order, and createFromParcel reads
        // them back in the same order. Reordering one side without the other puts values into the
        // wrong fields.
        dest.writeString(this.paramContent);
        dest.writeString(this.paramValue);
        dest.writeString(this.paramKey);
    }

    public static final Parcelable.Creator<ParamContentBean> CREATOR = new Parcelable.Creator<ParamContentBean>() {
        @Override
        public ParamContentBean createFromParcel(Parcel source) {
            ParamContentBean bean = new ParamContentBean();
            bean.paramContent = source.readString();
            bean.paramValue = source.readString();
            bean.paramKey = source.readString();
            return bean;
        }

        @Override
        public ParamContentBean[] newArray(int size) {
            // Gives Android a null-filled array of the requested size to use when unparcelling
            // several beans at once.
            return new ParamContentBean[size];
        }
    };
}
