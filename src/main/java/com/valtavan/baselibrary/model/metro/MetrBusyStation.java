/*
 * Carries one station entry: its own id, the id and name of the metro station it refers to, and a
 * line count. All four values are strings with plain getters and setters.
 */
package com.valtavan.baselibrary.model.metro;

import java.io.Serializable;

public class MetrBusyStation implements Serializable {

    private String id;
    private String metroStationId;
    private String metroStationName;
    /**
     * This is a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    private String metroLineCount;

    public String getId() {
        return id;
    }

    public String getMetroLineCount() {
        return metroLineCount;
    }

    public String getMetroStationId() {
        return metroStationId;
    }

    public String getMetroStationName() {
        return metroStationName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMetroLineCount(String metroLineCount) {
        this.metroLineCount = metroLineCount;
    }

    public void setMetroStationId(String metroStationId) {
        this.metroStationId = metroStationId;
    }

    public void setMetroStationName(String metroStationName) {
        this.metroStationName = metroStationName;
    }
}
