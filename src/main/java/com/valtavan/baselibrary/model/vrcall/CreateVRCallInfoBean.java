/*
 * Serializable result of creating a call: the call id, the house's unit and room, and a list of
 * nested Broker entries. Fields are set and read through plain getters and setters with no checks.
 */
package com.valtavan.baselibrary.model.vrcall;

import java.io.Serializable;
import java.util.List;

/** The answer to creating a VR call: the call id, the house (unit, room number) and the agents who can take it. */
public class CreateVRCallInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String unitName;
    private String roomNumber;
    /**
     * brokerList is null until set, so a missing or empty list must be handled by callers. The
     * getter returns the stored list itself, so changing the returned list changes this bean.
     */
    private List<Broker> brokerList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public List<Broker> getBrokerList() {
        return brokerList;
    }

    public void setBrokerList(List<Broker> brokerList) {
        this.brokerList = brokerList;
    }

    /** An agent of the call: name, head picture and chat user id. */
    public static class Broker implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;
        private String headImg;
        /**
         * rcUserId is kept apart from id, and nothing here links or checks the two.
         */
        private String rcUserId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getRcUserId() {
            return rcUserId;
        }

        public void setRcUserId(String rcUserId) {
            this.rcUserId = rcUserId;
        }
    }
}
