/*
 * Wraps a single RoomBean as one entry of a recommendation list.
 */
package com.valtavan.baselibrary.model.abroad;

import java.io.Serializable;

public class RecommedEnty implements Serializable{
    private RoomBean room;


    public RoomBean getRoom() {
        return room;
    }



}
