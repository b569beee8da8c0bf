/*
 * Describes one filter dimension: its key, a display title, the selectable FilterBean options and
 * the currently selected value, all mutable through setters.
 */
package com.valtavan.baselibrary.model.abroad;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class AbroadFilterItemBean implements Serializable {
    private String key;
    private List<FilterBean> options;
    /**
     * Kept as a plain string, not a reference into options, so setting it never checks that a
     * matching option exists in the list.
     */
    private String selected;
    private String title;

    public String getKey() {
        return key;
    }

    public List<FilterBean> getOptions() {
        return options;
    }

    public String getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOptions(List<FilterBean> options) {
        this.options = options;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
