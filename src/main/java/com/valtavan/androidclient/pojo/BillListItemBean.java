/*
 * Holds one bill list entry as four strings: a PDF location, the detail text, the fill-in time and
 * the name of the person who filled it in, all read and written through plain getters and setters.
 */
package com.valtavan.androidclient.pojo;

import java.io.Serializable;

public class BillListItemBean implements Serializable {
    /**
     * A fixed version id keeps earlier serialized instances readable after recompiling; change it
     * only when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 7540835005392874589L;
    /**
     * 结账单pdf地址
     */
    private String pdfUrl;
    /**
     * 结账单表详情内容
     */
    private String tenementDetail;
    /**
     * 填写时间
     */
    private String fillInDate;
    /**
     * 填单人名称
     */
    private String fillInPersonName;

    public String getFillInDate() {
        return this.fillInDate;
    }

    public String getFillInPersonName() {
        return this.fillInPersonName;
    }

    public String getPdfUrl() {
        return this.pdfUrl;
    }

    public String getTenementDetail() {
        return this.tenementDetail;
    }

    public void setFillInDate(String fillInDate) {
        this.fillInDate = fillInDate;
    }

    public void setFillInPersonName(String fillInPersonName) {
        this.fillInPersonName = fillInPersonName;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setTenementDetail(String tenementDetail) {
        this.tenementDetail = tenementDetail;
    }
}
