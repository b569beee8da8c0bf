/*
 * Groups three lists of FilterBean options for the label, level and order filters; each list is
 * stored and returned by reference and stays null until its setter is called.
 */
package com.valtavan.baselibrary.model.broker;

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
