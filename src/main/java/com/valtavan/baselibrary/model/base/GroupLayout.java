/*
 * Groups layout pictures under one title, so a list of GroupLayout values can show headed sections
 * that each hold their own LayoutPicsBean entries. Both fields stay null until set.
 */
package com.valtavan.baselibrary.model.base;

import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 内容描述：户型分组信息
 */
public class GroupLayout implements Serializable {
    private List<LayoutPicsBean> list;
    private String title;

    public List<LayoutPicsBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<LayoutPicsBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
