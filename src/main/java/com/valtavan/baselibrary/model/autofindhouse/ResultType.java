/*
 * Serializable choice model that pairs a shown description with a value and carries a mutable
 * checked flag.
 */
package com.valtavan.baselibrary.model.autofindhouse;

/** A choice of the smart house finder: its description and whether it is checked. */
public class ResultType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String desc;
    private String value;
    private boolean checked;

    /**
     * Leaves every field unset, and checked false, for filling through the setters.
     */
    public ResultType() {
    }

    /**
     * The new choice starts unchecked because checked defaults to false.
     */
    public ResultType(String desc, String value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
