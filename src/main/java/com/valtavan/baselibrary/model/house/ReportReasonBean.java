/*
 * Serializable model for one selectable report reason: a description, the ReportTypeEnum it stands
 * for, and a selection flag. Its isSelected flag belongs to each instance. This differs from the
 * flag on an enum constant, which is shared everywhere that constant is used.
 */
package com.valtavan.baselibrary.model.house;

import java.io.Serializable;

public class ReportReasonBean implements Serializable {

    public String getDesc() {
        return desc;
    }

    public ReportTypeEnum getReportTypeEnum() {
        return reportTypeEnum;
    }

    private String desc;
    private ReportTypeEnum reportTypeEnum;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setReportTypeEnum(ReportTypeEnum reportTypeEnum) {
        this.reportTypeEnum = reportTypeEnum;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
