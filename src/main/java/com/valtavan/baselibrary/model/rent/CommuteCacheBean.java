/*
 * Keeps one saved commute search: the commute time in minutes, the rent search it belongs to, a
 * selected position and the transport mode. getCommuteTimeValue maps the stored minutes onto one
 * of the three codes in CommuteTimeBean.
 */
package com.valtavan.baselibrary.model.rent;

import java.io.Serializable;

/**
 * 通勤模式历史缓存数据
 */

public class CommuteCacheBean implements Serializable {
    private static final long serialVersionUID = 4030757950550536203L;
    private int commuteTime;
    private RentSearchBean rentSearchBean;
    private int selectPos;
    private TransportationEnum transportationEnum;

    public int getCommuteTime() {
        return commuteTime;
    }

    /**
     * Exactly 10 gives TIME10, and 30 or 35 give TIME30. Every other value falls through to
     * TIME60, including 0 when the time was never set; for example, 20 returns TIME60's value.
     */
    public String getCommuteTimeValue(){
        if(commuteTime==10){
            return CommuteTimeBean.TIME10.getValue();
        } else if (commuteTime == 30||commuteTime==35) {
            return CommuteTimeBean.TIME30.getValue();
        }
        return CommuteTimeBean.TIME60.getValue();

    }

    public RentSearchBean getRentSearchBean() {
        return rentSearchBean;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public TransportationEnum getTransportationEnum() {
        return transportationEnum;
    }

    public void setCommuteTime(int commuteTime) {
        this.commuteTime = commuteTime;
    }

    public void setRentSearchBean(RentSearchBean rentSearchBean) {
        this.rentSearchBean = rentSearchBean;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setTransportationEnum(TransportationEnum transportationEnum) {
        this.transportationEnum = transportationEnum;
    }

}
