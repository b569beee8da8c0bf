package com.valtavan.baselibrary.model.house;

import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;

import java.io.Serializable;
import java.util.List;

public class NearByHouse implements Serializable {

    private List<SecondhandDetailBean> items;
    private int recordCount;

    /**
     * The number of nearby houses in all, of which items holds the first ones.
     */
    public int getRecordCount() {
        return recordCount;
    }

    /**
     * Getter and setter names differ from the field name, so code that binds by property name sees
     * different names.
     */
    public List<SecondhandDetailBean> getNearHouseLists() {
        return items;
    }

    public void setNearbyHouses(List<SecondhandDetailBean> seconds) {
        items = seconds;
    }

}
