/*
 * Carries one boolean, modified, set once by the constructor, with no setter.
 */
package com.valtavan.baselibrary.event;

public class EntrustMofityBean {


    private boolean modified;

    public EntrustMofityBean(boolean modified) {
        this.modified = modified;
    }

    public boolean getModified() {
        return modified;
    }


}
