/*
 * Holds one appointment entry for a list: the new-house project it concerns, kept as a
 * NewHouseBean, plus creation and viewing times. Each time is kept twice, as a raw string and as a
 * separate display-ready string. The getters and setters only read and write fields, so nothing
 * here parses, checks or formats those times. The whole entry is serializable, so it can be handed
 * on as one object.
 */
package com.valtavan.baselibrary.model.appoint;

import java.io.Serializable;

public class AppointListBean implements Serializable {

    private NewHouseBean apiNewhouse;
    private String createTime;
    private String createTimeStr;
    private String lookDateTime;
    private String showDateLookTime;

    public NewHouseBean getApiNewhouse() {
        return apiNewhouse;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getLookDateTime() {
        return lookDateTime;
    }

    public String getShowDateLookTime() {
        return showDateLookTime;
    }

    public void setApiNewhouse(NewHouseBean apiNewhouse) {
        this.apiNewhouse = apiNewhouse;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setLookDateTime(String lookDateTime) {
        this.lookDateTime = lookDateTime;
    }

    public void setShowDateLookTime(String showDateLookTime) {
        this.showDateLookTime = showDateLookTime;
    }

}
