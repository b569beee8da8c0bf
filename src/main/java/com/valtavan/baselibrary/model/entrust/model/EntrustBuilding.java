/*
 * Serializable holder for one building's name, id and property type. All three are plain strings
 * that start null and are set only through the setters.
 */
package com.valtavan.baselibrary.model.entrust.model;

import java.io.Serializable;

public class EntrustBuilding implements Serializable{
    private String buildName;
    private String buildId;
    private String propertyType;

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * Prints only buildName and buildId, so propertyType never appears in the text this method
     * returns.
     */
    @Override
    public String toString() {
        return "EntrustBuilding{" +
                "buildName='" + buildName + '\'' +
                ", buildId='" + buildId + '\'' +
                '}';
    }
}
