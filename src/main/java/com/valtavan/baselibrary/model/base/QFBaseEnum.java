/*
 * Represents one selectable option as a display description and a value. The constructor sets the
 * description to the Chinese for "no limit", so a fresh instance with no value stands for an
 * unrestricted choice.
 */
package com.valtavan.baselibrary.model.base;

import java.io.Serializable;

public class QFBaseEnum  implements Serializable {

    private String desc;
    private String value;

    public QFBaseEnum(){
        setDesc("不限");
    }

    @Override
    public boolean equals(Object o) {
        // Options with the same non-null value are equal; hashCode follows the value.
        if(o instanceof QFBaseEnum && getValue() != null && getValue().equals(((QFBaseEnum)o).getValue())){
            return true;
        }
        // Falls back to identity when either value is null, so two options with null values match
        // only if they are the same object.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return getValue() == null ? 0 : getValue().hashCode();
    }

    public String getDesc() {

        return desc;
    }

    public String getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "QFBaseEnum{" +
                "desc='" + desc + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
