/*
 * Holds one orientation choice. The no-argument constructor leaves both fields null, while the
 * two-argument constructor builds a fixed choice in one step.
 */
package com.valtavan.androidclient.pojo.mine.entrust;

/** An orientation choice of the entrust form: the text shown (desc) and the value sent (value). */
public class DirectionEntity implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String desc;
    private String value;

    /**
     * Needed by tools that create the object first and set its fields afterwards.
     */
    public DirectionEntity() {
    }

    public DirectionEntity(String desc, String value) {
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

}
