/*
 * Wraps a response holding a list of GroupLayout entries; despite the field name it stores a List,
 * and both accessors pass it through unchanged.
 */
package com.valtavan.androidclient.pojo.newhouse;

import com.valtavan.baselibrary.model.base.GroupLayout;

import java.io.Serializable;
import java.util.List;

public class NewHouseLayoutsResponse implements Serializable {
    private List<GroupLayout> groupLayoutListMap;

    public List<GroupLayout> getGroupLayoutListMap() {
        return groupLayoutListMap;
    }

    public void setGroupLayoutListMap(List<GroupLayout> groupLayoutListMap) {
        this.groupLayoutListMap = groupLayoutListMap;
    }
}
