/*
 * Message-source kinds, each with a numeric code and a description; the codes do not follow
 * declaration order, so OFFICESALE has ordinal 3 but code 5, and callers should read getTypeValue.
 */
package com.valtavan.androidclient.qchat;

public enum QChatFromType {
    /**
     * 默认类型
     */
    QCHATDEFAULT(-1,"默认"),

    /**
     * 二手房
     */
    SALE(1,"二手房"),
    /**
     * 租房
     */
    RENT(2,"租房"),

    /**
     * 写字楼出售
     */
    OFFICESALE(5,"写字楼售"),
    /**
     * 写字楼出租
     */
    OFFICERENT(4,"写字楼租");

    QChatFromType(int typeValue,String typeDes) {
        this.typeValue = typeValue;
        this.typeDes=typeDes;
    }
    /**
     * 消息来源标识
     */
    private int typeValue;

    /***
     * 来源类型描述
     */
    private String typeDes;

    public int getTypeValue() {
        return typeValue;
    }
}
