package com.valtavan.baselibrary.model.base;

import java.io.Serializable;

/**
 * A value and description pair used as a selectable option. The description starts as "不限" (no
 * limit) until it is overwritten.
 */
public class QFBaseEnum  implements Serializable {

    private String desc;
    private String value;

    public QFBaseEnum(){
        setDesc("不限");
    }

    @Override
    public boolean equals(Object o) {
        // Casts without a type check and calls getValue() on this, so a non-QFBaseEnum argument, a
        // null argument or a null value throws. hashCode is not overridden to match.
        if(getValue().equals(((QFBaseEnum)o).getValue())){
            return true;
        }
        // Falls back to identity when the values differ.
        return super.equals(o);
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
