/*
 * Serializable record of one metro station entry with four String fields and plain accessors,
 * filled in from outside with no checks.
 */
package com.valtavan.androidclient.pojo.metro;

import java.io.Serializable;

public class MetrBusyStation implements Serializable{
    private String id;
    /**
     * The line count is held as a String, so callers wanting a number must parse it and handle
     * null or non-numeric text.
     */
    private String metroLineCount;
    private String metroStationId;
    private String metroStationName;

    public String getId(){

        return id;
    }

    public String getMetroLineCount(){

        return metroLineCount;
    }

    public String getMetroStationId(){

        return metroStationId;
    }

    public String getMetroStationName(){

        return metroStationName;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setMetroLineCount(String metroLineCount){
        this.metroLineCount = metroLineCount;
    }

    public void setMetroStationId(String metroStationId){
        this.metroStationId = metroStationId;
    }

    public void setMetroStationName(String metroStationName){
        this.metroStationName = metroStationName;
    }
}
