/*
 * Groups deal records into a single list that is created once and filled through the returned
 * reference.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The deals of one month, shown together under that month on the time line.
 */
public class SellHouseHistoryDealWrap implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * getData returns this list itself, so callers add to it directly.
     */
    private final List<SellHouseHistoryDealEntity> data = new ArrayList<>();

    public List<SellHouseHistoryDealEntity> getData() {
        return data;
    }
}
