/*
 * Serializable model of an enclosing area: id, name and a list of price trends.
 */
package com.valtavan.baselibrary.model;

import java.io.Serializable;
import java.util.List;

/** The enclosing area of a Region (e.g. the district of a street area). */
public class Parent implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * Has only a getter; nothing in this class assigns it, so it stays null unless filled from
     * outside the setters.
     */
    private List<PriceTrends> priceTrends;

    /** The price trend of the area. */
    public List<PriceTrends> getPriceTrends() {
        return priceTrends;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
