/*
 * Serializable snapshot of commute search state: transport mode, commute minutes, selected index
 * and the last search bean. getCommuteTimeValue maps the stored minutes onto a CommuteTimeBean
 * code.
 */
package com.valtavan.androidclient.pojo.rent;

import com.valtavan.baselibrary.model.rent.RentSearchBean;

import java.io.Serializable;

public class CommuteCacheBean implements Serializable{

    /**
     * Fixed so cached instances keep deserializing after compatible field changes.
     */
    private static final long serialVersionUID = 4030757950550536203L;

    /** 出行方式 */
    private TransportationEnum transportationEnum;
    /** 通勤时间 */
    private int commuteTime;
    /** 当前选择的通勤时间下标 */
    private int selectPos;
    /** 最后一次搜索的楼盘的对象 */
    private RentSearchBean rentSearchBean;

    public int getCommuteTime() {
        return commuteTime;
    }

    /**
     * Exact matches only: 10 gives TIME10's code, 30 or 35 gives TIME30's, and every other value,
     * such as 45 or the default 0, falls through to TIME60's.
     */
    public String getCommuteTimeValue(){
        int timValue = commuteTime;
        if (timValue == 10){
            return CommuteTimeBean.TIME10.getValue();
        }else if (timValue == 30 || timValue == 35) {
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
