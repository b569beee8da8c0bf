/*
 * Carries three lists of FilterBean, named label, level and order, each read and written through a
 * plain getter and setter with no checks; the lists are stored and returned as the same references
 * and start out null.
 */
package com.valtavan.androidclient.pojo.broker;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class AgentFilterBean implements Serializable{
    private List<FilterBean> label;
    private List<FilterBean> level;
    private List<FilterBean> order;

    public List<FilterBean> getLabel() {
        return label;
    }

    public List<FilterBean> getLevel() {
        return level;
    }

    public List<FilterBean> getOrder() {
        return order;
    }

    public void setLabel(List<FilterBean> label) {
        this.label = label;
    }

    public void setLevel(List<FilterBean> level) {
        this.level = level;
    }

    public void setOrder(List<FilterBean> order) {
        this.order = order;
    }
}
