package com.valtavan.baselibrary.model.base;

import com.valtavan.baselibrary.model.Region;

import java.io.Serializable;
import java.util.List;

/**
 * The common part of every louPan in lists and on the map. The fixed serialVersionUID keeps it
 * stable when it is serialized.
 */
public class QFLouPan implements Serializable {
    private static final long serialVersionUID = 2775530390528739620L;

    /*
     * Values the list rows show for every kind of louPan: its city (data source), index picture,
     * labels, image label, verified state ("CHECKED") and the distance text the list computes from
     * the current location (not read from the server).
     */
    public String roomSourceEnum;
    private String dataSource;
    private String indexPic;
    private List<String> labels;
    private String imgLabel;
    private transient String myDistance;

    public String getDataSource() {
        return dataSource;
    }

    public String getIndexPic() {
        return indexPic;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public void setImgLabel(String imgLabel) {
        this.imgLabel = imgLabel;
    }

    public String getMyDistance() {
        return myDistance;
    }

    public void setMyDistance(String myDistance) {
        this.myDistance = myDistance;
    }

    /*
     * What every louPan (garden, house, call record ...) answers for lists and the map. This base
     * holds none of these values, so it answers null; each subclass that holds one returns it.
     */
    public String getOnlyId() {
        return null;
    }

    public String getQFLat() {
        return null;
    }

    public String getQFLng() {
        return null;
    }

    public String getRegionStr() {
        return null;
    }

    public Region getRegion() {
        return null;
    }

    public String getAddress() {
        return null;
    }

    public String getRentRoomCount() {
        return null;
    }

    public String getOfficeGrade() {
        return null;
    }
}
