/*
 * Carries one content item's text fields, an integer style code and a list of picture strings, and
 * is serializable so it can travel inside InfoPageBean.
 */
package com.valtavan.baselibrary.model.newhouse.info;

import java.io.Serializable;
import java.util.List;

public class PatternBean implements Serializable {
    /*
    * 浏览量
    * */
    private String pv;
    /*
    * 摘要
    * */
    private String digest;
    /*
    * 创建时间
    * */
    private String createTime;
    /*
    * 标题
    * */
    private String title;
    /*
    * id
    * */
    private String id;
    /*
    * 链接
    * */
    private String url;
    /*
    * 样式信息
    * */
    private int style;
    /*
    * 图片集合
    * */
    private List<String> pictrueList;

    public String getCreateTime() {
        return createTime;
    }

    public String getDigest() {
        return digest;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this bean's
     * list; it is null until setPictrueList is called.
     */
    public List<String> getPictrueList() {
        return pictrueList;
    }

    /**
     * The view count is kept as text, so the caller must parse it before doing any arithmetic.
     */
    public String getPv() {
        return pv;
    }

    /**
     * style is a primitive int, so it reads 0, not null, when it was never set.
     */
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
