/*
 * Serializable row holder. The one-argument constructor sets only itemType, and the other fields
 * are filled later through setters.
 */
package com.valtavan.baselibrary.model.secondHandHouse;

/** One line of a house's detail properties: title, content, an extra content line, the listing's QR code and the row type. */
public class HouseDetailProperty implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String addContent1;
    /**
     * qrCode is held as a String and is neither decoded nor checked here.
     */
    private String qrCode;
    /**
     * itemType is a primitive int, so a row built with the empty constructor, or never given a
     * type, has type 0.
     */
    private int itemType;

    public HouseDetailProperty() {
    }

    public HouseDetailProperty(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddContent1() {
        return addContent1;
    }

    public void setAddContent1(String addContent1) {
        this.addContent1 = addContent1;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
