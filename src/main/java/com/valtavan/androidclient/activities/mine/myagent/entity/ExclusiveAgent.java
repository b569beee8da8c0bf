/*
 * A Serializable holder with getters only. Nothing here sets the fields, so an unset string reads
 * null and an unset count reads 0.
 */
package com.valtavan.androidclient.activities.mine.myagent.entity;

import java.io.Serializable;

/**
 * 专属经纪人：an agent of the user's list, with how many houses he has for sale and for rent.
 */
public class ExclusiveAgent implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable across rebuilds of the class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String pictureUrl;
    private int saleRoomCount;
    private int rentRoomCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public int getRentRoomCount() {
        return rentRoomCount;
    }
}
