/*
 * Serializable area model that links to its enclosing Parent; getParentName reads the name through
 * that link.
 */
package com.valtavan.baselibrary.model;

import java.io.Serializable;

/** An area (street area / plate) with the district it belongs to. */
public class Region implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * Null when no enclosing area was given.
     */
    private Parent parent;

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

    public Parent getParent() {
        return parent;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    /** The name of the enclosing area, or null. */
    public String getParentName() {
        // Guards only against a missing parent. A parent without a name also gives null.
        return parent == null ? null : parent.getName();
    }
}
