/*
 * Wraps the list of PropertyListItemBean. The list stays null until set, so callers must check it
 * before iterating, and the getter hands back the stored list itself.
 */
package com.valtavan.baselibrary.model.property;

import java.io.Serializable;
import java.util.List;

/**
 * The user's registered properties (assets) as the property list request returns them.
 */
public class PropertyListBean implements Serializable {
    private List<PropertyListItemBean> list;

    public List<PropertyListItemBean> getList() {
        return list;
    }

    public void setList(List<PropertyListItemBean> list) {
        this.list = list;
    }
}
