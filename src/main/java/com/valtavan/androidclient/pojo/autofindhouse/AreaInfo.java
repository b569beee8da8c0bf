/*
 * Serializable bean for a region: its int id, its name, its full pinyin and a list of subregions,
 * each an AreaSubregionInfo with the same three scalar fields.
 */
package com.valtavan.androidclient.pojo.autofindhouse;

import java.io.Serializable;
import java.util.List;

/**
 * @类说明：区域子区域信息
 */
public class AreaInfo implements Serializable
{
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 3089359072314998870L;
    private String fullPinyin;
    private int id;
    private String name;
    /**
     * Stored and returned by reference, and null until setSubregions is called.
     */
    private List<AreaSubregionInfo> subregions;
    
    public String getFullPinyin()
    {
        return fullPinyin;
    }
    
    public int getId()
    {
        return id;
    }
    
    public String getName()
    {
        return name;
    }
    
    public List<AreaSubregionInfo> getSubregions()
    {
        return subregions;
    }
    
    public void setFullPinyin(String fullPinyin)
    {
        this.fullPinyin = fullPinyin;
    }
    
    public void setId(int id)
    {
        this.id = id;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setSubregions(List<AreaSubregionInfo> subregions)
    {
        this.subregions = subregions;
    }
}
