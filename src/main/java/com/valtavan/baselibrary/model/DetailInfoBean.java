package com.valtavan.baselibrary.model;

import java.io.Serializable;

/**
 * Describes one detail row as a description, a value and a QR code string, each with a getter and
 * setter.
 */
public class DetailInfoBean implements Serializable {

    private String desc;
    private String value;
    private String qrCode;

    public String getDesc() {
        return desc;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Wraps each field in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "DetailInfoBean{" +
                "desc='" + desc + '\'' +
                ", value='" + value + '\'' +
                ", qrCode='" + qrCode + '\'' +
                '}';
    }
}
