/*
 * Serializable holder for a list of rooms, each typed as EntrustGarden. The getter returns the
 * stored list itself, and the list is null until set.
 */
package com.valtavan.androidclient.activities.entrust.module.model.response;

import com.valtavan.androidclient.activities.entrust.module.model.EntrustGarden;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomResponse implements Serializable {

    private ArrayList<EntrustGarden> roomList;

    public ArrayList<EntrustGarden> getRoomList() {
        return roomList;
    }

    public void setRoomList(ArrayList<EntrustGarden> roomList) {
        this.roomList = roomList;
    }

}
