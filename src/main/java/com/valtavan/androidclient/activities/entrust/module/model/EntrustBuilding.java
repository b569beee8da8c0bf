/*
 * Serializable value object for one building that holds its short name, full registered name and
 * id as plain strings, with getters and setters that do no checks.
 */
package com.valtavan.androidclient.activities.entrust.module.model;

import java.io.Serializable;

public class EntrustBuilding implements Serializable {

    private String buildName;// 楼栋号
    private String buildRegisterName;// 楼栋全称
    private String buildId;// 楼栋ID

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getBuildRegisterName() {
        return buildRegisterName;
    }

    public void setBuildRegisterName(String buildRegisterName) {
        this.buildRegisterName = buildRegisterName;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    @Override
    public String toString() {
        // Each field is quoted, so a null field prints as the text null between quotes.
        return "EntrustBuilding{" +
                "buildName='" + buildName + '\'' +
                ", buildRegisterName='" + buildRegisterName + '\'' +
                ", buildId='" + buildId + '\'' +
                '}';
    }
}
