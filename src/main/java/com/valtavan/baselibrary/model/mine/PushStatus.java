/*
 * Serializable holder for a push switch state, with getters and setters only.
 */
package com.valtavan.baselibrary.model.mine;

import java.io.Serializable;

/**
 * One push switch of the user: its group (parentType, e.g. SALE, NEWHOUSE), its kind (type; null
 * for the group's own switch) and whether it is on (isOff == 1 shows the switch checked).
 */
public class PushStatus implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
     * any change to the fields makes older serialized copies unreadable.
     */
    private String parentType;
    private String type;
    /**
     * isOff is a primitive int, so it is 0 whenever it is never set.
     */
    private int isOff;

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsOff() {
        return isOff;
    }

    public void setIsOff(int isOff) {
        this.isOff = isOff;
    }
}
