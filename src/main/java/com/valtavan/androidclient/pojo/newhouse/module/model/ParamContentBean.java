/*
 * Carries one submitted parameter as three strings, content, value and key. It can travel both as
 * Serializable and as an Android Parcelable. writeToParcel and CREATOR must stay in step: fields
 * are written as content, value, key and read back in that same order, because a Parcel stores
 * values by position, not by name.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Description ：提交参数的内容
 */

public class ParamContentBean implements Parcelable,Serializable{
    private  String paramContent;
    private  String paramValue;
    private  String paramKey;
    
    public String getParamContent() {
        return paramContent;
    }
    
    public String getParamKey() {
        return paramKey;
    }
    
    public String getParamValue() {
        return paramValue;
    }
    
    public void setParamContent(String paramContent) {
        this.paramContent = paramContent;
    }
    
    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }
    
    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
    
    //*******************************Parcelable的实现*******************************

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout; a new field must be appended here and read at the
        // same position in createFromParcel.
        dest.writeString(paramContent);
        dest.writeString(paramValue);
        dest.writeString(paramKey);
    }
    
    /**
     * Used by createFromParcel; it also lets code build an empty bean and fill it through the
     * setters.
     */
    public ParamContentBean() {
    }
    
    public ParamContentBean(String paramContent, String paramValue, String paramKey) {
        this.paramContent = paramContent;
        this.paramValue = paramValue;
        this.paramKey = paramKey;
    }
    
    public static final Creator<ParamContentBean> CREATOR = new Creator<ParamContentBean>() {
        @Override
        public ParamContentBean createFromParcel(Parcel source) {
            // Assigns the fields directly in writeToParcel's order; a null string written out
            // comes back as null.
            ParamContentBean mParamContentBean = new ParamContentBean();
            mParamContentBean.paramContent = source.readString();
            mParamContentBean.paramValue = source.readString();
            mParamContentBean.paramKey = source.readString();
            return mParamContentBean;
        }
        
        @Override
        public ParamContentBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ParamContentBean[size];
        }
    };
}
