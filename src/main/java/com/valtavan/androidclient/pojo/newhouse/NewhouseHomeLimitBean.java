/*
 * Describes one section of the new-house home page: a collection key, a display name, the garden
 * details it lists and whether a "more" button is shown.
 */
package com.valtavan.androidclient.pojo.newhouse;

import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseCollectionEnum;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewhouseHomeLimitBean implements Serializable {
    private NewHouseCollectionEnum key;
    private String name;
    private List<NewHouseDetailBean> value;
    private boolean more;//有更多按钮

    public NewHouseCollectionEnum getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<NewHouseDetailBean> getValue() {
        return value;
    }

    /**
     * Reads the "more" field, which the setter below sets through setMore.
     */
    public boolean hasMoreButton() {
        return more;
    }

    public void setKey(NewHouseCollectionEnum key) {
        this.key = key;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts only an ArrayList even though the field and getter use List, so a caller holding
     * another List type must copy it first.
     */
    public void setValue(ArrayList<NewHouseDetailBean> value) {
        this.value = value;
    }

}
