/*
 * Read-only holder for one newly opened project. The getters return the stored values with no
 * defaults, so a missing field comes back null.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;

import java.io.Serializable;

/**
 * 最新开盘: a newly opened new-house project of the new-house guide page: its list picture,
 * average price (text, per square metre) and its garden (id, name, region). Filled by deserialization.
 */
public class NewOpenNewHouse implements Serializable {

    private String homePictureUrl;
    /**
     * The average price is text, not a number, so it is shown as given and cannot be compared or
     * summed without parsing.
     */
    private String avgPrice;
    private GardenOfListItemBean garden;

    public String getHomePictureUrl() {
        return homePictureUrl;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public GardenOfListItemBean getGarden() {
        return garden;
    }
}
