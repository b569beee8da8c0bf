/*
 * Serializable record of one bill: a fill-in date, the name of the person who filled it in, a PDF
 * URL and tenement detail, all plain strings with getters and setters.
 */
package com.valtavan.baselibrary.model;

import java.io.Serializable;

/**
 * 帐单bean
 *
 */
public class BillListItemBean implements Serializable {
    /**
     * Fixed so serialized copies stay readable while the fields remain compatible; changing it
     * makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 7540835005392874589L;

    private String fillInDate;
    private String fillInPersonName;
    private String pdfUrl;
    private String tenementDetail;

    public String getFillInDate() {
        return fillInDate;
    }

    public String getFillInPersonName() {
        return fillInPersonName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getTenementDetail() {
        return tenementDetail;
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
