/*
 * Serializable holder of five lists of filter options, one per filter category, each exposed
 * through a plain getter and setter. Setters keep the caller's list reference rather than a copy,
 * and getters return that same reference.
 */
package com.valtavan.androidclient.pojo.school;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class SchoolHouseTypeFilterBean implements Serializable {
    /**
     * A category that was never set stays null rather than empty, so callers must check before
     * iterating; changes a caller makes to a returned list show up here.
     */
    private List<FilterBean> feature;
    private List<FilterBean> grade;
    private List<FilterBean> order;
    private List<FilterBean> property;
    private List<FilterBean> type;

    public List<FilterBean> getFeature() {
        return feature;
    }

    public List<FilterBean> getGrade() {
        return grade;
    }

    public List<FilterBean> getOrder() {
        return order;
    }

    public List<FilterBean> getProperty() {
        return property;
    }

    public List<FilterBean> getType() {
        return type;
    }

    public void setFeature(List<FilterBean> feature) {
        this.feature = feature;
    }

    public void setGrade(List<FilterBean> grade) {
        this.grade = grade;
    }

    public void setOrder(List<FilterBean> order) {
        this.order = order;
    }

    public void setProperty(List<FilterBean> property) {
        this.property = property;
    }

    public void setType(List<FilterBean> type) {
        this.type = type;
    }
}
