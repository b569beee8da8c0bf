/*
 * Serializable bean that records a region and subregion pair as four independent strings, each
 * name stored next to its full pinyin form. The setters store values unchecked, so keeping each
 * name and its pinyin in step is left to the callers.
 */
package com.valtavan.androidclient.pojo.autofindhouse;

import java.io.Serializable;

public class LikeAreaInfo implements Serializable
{
    
    /**
     * A fixed serialVersionUID; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -8765665978795257345L;
    private String areaName;
    private String areaNamefullPinyin;
    private String areaSubName;
    private String areaSubNamefullPinyin;
    
    public String getAreaName()
    {
        return areaName;
    }
    
    public String getAreaNamefullPinyin()
    {
        return areaNamefullPinyin;
    }
    
    public String getAreaSubName()
    {
        return areaSubName;
    }
    
    public String getAreaSubNamefullPinyin()
    {
        return areaSubNamefullPinyin;
    }
    
    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }
    
    public void setAreaNamefullPinyin(String areaNamefullPinyin)
    {
        this.areaNamefullPinyin = areaNamefullPinyin;
    }
    
    public void setAreaSubName(String areaSubName)
    {
        this.areaSubName = areaSubName;
    }
    
    public void setAreaSubNamefullPinyin(String areaSubNamefullPinyin)
    {
        this.areaSubNamefullPinyin = areaSubNamefullPinyin;
    }
}
