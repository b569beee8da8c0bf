package com.valtavan.androidclient.pojo.mine.look;

import com.valtavan.androidclient.pojo.appoint.BookStateEnum;
import com.valtavan.androidclient.pojo.appoint.EvaluateionEnum;
import com.valtavan.androidclient.pojo.broker.BrokerBean;

import java.io.Serializable;
import java.util.List;

/**
* 我的带看列表Item
 */
public class LookCommtListBean implements Serializable {

    private static final long serialVersionUID = 369320393485345337L;
    /**
     * Most fields have getters only; of the setters, only setNotes exists, so the rest are filled
     * by deserialization.
     */
    private String aDateStr;
    private String aTimeStr;
    private BookStateEnum bookingState;
    private String bookingStateStr; // 预约状态
    private String brokerBooking;
    private String onlineId;
    private String city;
    private String reserveId;

    private BrokerBean apiBroker;
    private List<ApiRoomsBean> apiRooms;
    private EvaluateionBean evaluateion;
    private EvaluateionEnum evalStatus;
    private String id;
    private String leadTime;
    private NotesBean notes;
    /**
     * Defaults to 0 when absent, so 0 cannot be told apart from a missing value.
     */
    private int surplusDays;
    /**
     * delete and complain default to false when the response leaves them out.
     */
    private boolean delete;//是否是删除状态
    private boolean complain;// 是否是投诉状态

    public BrokerBean getApiBroker() {
        return apiBroker;
    }

    public List<ApiRoomsBean> getApiRooms() {
        return apiRooms;
    }

    public BookStateEnum getBookingState() {
        return bookingState;
    }

    public String getBookingStateStr() {
        return bookingStateStr;
    }

    public String getBrokerBooking() {
        return brokerBooking;
    }

    public String getCity() {
        return city;
    }

    public EvaluateionEnum getEvalStatus() {
        return evalStatus;
    }

    public EvaluateionBean getEvaluateion() {
        return evaluateion;
    }

    public String getId() {
        return id;
    }

    public String getLeadTime() {
        return leadTime;
    }

    public NotesBean getNotes() {
        return notes;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public String getReserveId() {
        return reserveId;
    }

    public int getSurplusDays() {
        return surplusDays;
    }

    public String getaDateStr() {
        return aDateStr;
    }

    public String getaTimeStr() {
        return aTimeStr;
    }

    public boolean isComplain() {
        return complain;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setNotes(NotesBean notes) {
        this.notes = notes;
    }

    /**
     * Nested objects such as apiBroker, apiRooms, evaluateion and notes are printed with their own
     * toString.
     */
    @Override
    public String toString() {
        return "LookCommtListBean{" +
                "aDateStr='" + aDateStr + '\'' +
                ", aTimeStr='" + aTimeStr + '\'' +
                ", bookingState=" + bookingState +
                ", bookingStateStr='" + bookingStateStr + '\'' +
                ", brokerBooking='" + brokerBooking + '\'' +
                ", onlineId='" + onlineId + '\'' +
                ", city='" + city + '\'' +
                ", reserveId='" + reserveId + '\'' +
                ", apiBroker=" + apiBroker +
                ", apiRooms=" + apiRooms +
                ", evaluateion=" + evaluateion +
                ", evalStatus=" + evalStatus +
                ", id='" + id + '\'' +
                ", leadTime='" + leadTime + '\'' +
                ", notes=" + notes +
                ", surplusDays=" + surplusDays +
                ", delete=" + delete +
                ", complain=" + complain +
                '}';
    }
}
