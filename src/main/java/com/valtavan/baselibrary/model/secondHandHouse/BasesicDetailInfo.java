/*
 * Serializable key and value pair with getters and setters.
 */
package com.valtavan.baselibrary.model.secondHandHouse;

/** One key / value line of basic detail information. */
public class BasesicDetailInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public BasesicDetailInfo() {
    }

    /**
     * The constructor takes value before key, the reverse of the field order, so new
     * BasesicDetailInfo("3", "rooms") sets key to "rooms" and value to "3".
     */
    public BasesicDetailInfo(String value, String key) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
