/*
 * Describes one content entry shown through a template: id, pv, title, digest, cover url, creation
 * time kept as a string, a numeric style code and a list of picture links. The style codes listed
 * in the field's comment run from 11 to 24, but nothing here checks the value. Apart from digest,
 * each field is a plain getter and setter pair with no validation.
 */
package com.valtavan.androidclient.pojo.newhouse.info;

import java.io.Serializable;
import java.util.List;

/**
 * Description ：所有的模板样式
 */

public class PatternBean implements Serializable {
    private String id;
    private String pv;
    private String title;//标题
    private String digest;//摘要
    private String url;//图片链接地址
    private String createTime;
    /**
     * Plain int with no range check; it reads 0 until set, since an int field starts at 0.
     */
    private int style;// 大图1：11; 大图2：12;  图文: 13;  图文幻灯片：14; 双列：15;三列: 16; 留白：17; 资讯Top5: 18; 自定义: 19; 视频: 20; 动漫: 21; 3个,矮一点: 22;
    //4个,正常: 23;  2个,正常: 24;
    
    private List<String> pictrueList;//图片链接地址
    
    
    public String getCreateTime() {
        return createTime;
    }
    
    /**
     * No setDigest exists in this class, so callers can only read digest through it.
     */
    public String getDigest() {
        return digest;
    }
    
    public String getId() {
        return id;
    }

    
    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<String> getPictrueList() {
        return pictrueList;
    }

    
    public String getPv() {
        return pv;
    }
    
    public int getStyle() {
        return style;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    
    public void setId(String id) {
        this.id = id;
    }

    
    public void setPictrueList(List<String> pictrueList) {
        this.pictrueList = pictrueList;
    }

    
    public void setPv(String pv) {
        this.pv = pv;
    }
    
    public void setStyle(int style) {
        this.style = style;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
}
