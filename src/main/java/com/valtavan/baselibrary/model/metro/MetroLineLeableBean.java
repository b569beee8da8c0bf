/*
 * Holds a line label of color, internal id and name. MetroListBean keeps a list of these to tag
 * each entry with its lines.
 */
package com.valtavan.baselibrary.model.metro;

import java.io.Serializable;

public class MetroLineLeableBean  implements Serializable{
    /**
     * Held as text with no format check.
     */
    private String color;
    private String internalId;
    private String name;

    public String getColor() {
        return color;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getName() {
        return name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
