/*
 * Serializable region with a name. getmParent returns null here, so getParentName returns null
 * unless a subclass overrides getmParent.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

public class Region implements Serializable {
    public String name;

    public Region getmParent() {
        return null;
    }

    public String getParentName() {
        return getmParent() != null ? getmParent().name : null;
    }
}
