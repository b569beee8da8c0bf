/*
 * Represents one visit booking in the list awaiting evaluation, as parsed from server JSON. It
 * carries the dates as display strings, the booking state as an enum plus its text, the broker,
 * the rooms, any evaluation with its status, and the delete and complain flags. Apart from notes,
 * these values are only read after parsing. The transient success flag is the one value held only
 * locally: a screen sets it after submitting an evaluation, and both Java serialization and Gson's
 * default settings leave it out.
 */
package com.valtavan.androidclient.pojo.mine.look;

import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;

import com.valtavan.baselibrary.model.appoint.BookStateEnum;
import com.valtavan.baselibrary.model.appoint.EvaluateionEnum;
import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.io.Serializable;
import java.util.List;

/**
 * 待评论看房团列表的 bean
 */
public class LookCommtListBean implements Serializable {

    /**
     * aDateStr : 星期六
     * aTimeStr : 12月9日
     * bookingState : CONFIRM
     * bookingStateStr : 待看房
     * brokerBooking : bookingBroker
     * onlineId : 8af3210f548414fb0154aa74f7cd47ef
     * city : ningbo
     * reserveId : YXRETJK
     * apiBroker :
     * apiRooms : []
     * evaluateion : {"id":"ca46f8416b854ead016b894ebaf50142","level":5,"evaluationLabels":["干货满满"],"createTime":"2017-08-31 16:57:35","content":""}
     * evalStatus : COMPLETED
     * id : ff808081632198770163229615490159
     * leadTime : 2015-2-9 20:39
     * notes : 测试安卓客户中心的数据的备注
     * surplusDays : 0
     * delete : true
     * complain : true
     */

    private static final long serialVersionUID = 369320393485345337L;
    private String aDateStr;
    private String aTimeStr;
    /** 是否为 SaaS 系统的预约, 及其线上版本 */
    private boolean saasAppointment;
    private String saasOnlineVersion;
    /**
     * The enum is meant for logic and bookingStateStr is the server's display text for it (CONFIRM
     * / 待看房 in the sample). The two arrive separately and are not checked against each other.
     */
    private BookStateEnum bookingState;
    private String bookingStateStr;
    private String brokerBooking;
    private String onlineId;
    private String city;
    private String reserveId;
    private BrokerBean apiBroker;// 经纪人
    private List<ApiRoomsBean> apiRooms;// 楼盘
    /**
     * Holds the submitted evaluation, if any. evalStatus separately reports its state, such as
     * COMPLETED in the sample.
     */
    private EvaluateionBean evaluateion;
    private EvaluateionEnum evalStatus;
    private String id;
    private String leadTime;
    private NotesBean notes;
    /**
     * Sent by the server as a count. As a primitive it reads 0 when the key is absent, the same as
     * an explicit 0.
     */
    private int surplusDays;// 剩余天数
    /**
     * Because the field is transient, it is never read from JSON and resets to false whenever the
     * object is serialized and restored.
     */
    private transient boolean evaluateionSuccess;
    /**
     * Both flags are primitives, so a missing key reads as false.
     */
    private boolean delete;
    private boolean complain;

    public String getaDateStr() {
        return aDateStr;
    }

    public String getaTimeStr() {
        return aTimeStr;
    }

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

    public boolean isComplain() {
        return complain;
    }

    public boolean isDelete() {
        return delete;
    }

    /**
     * notes can be replaced after parsing; evaluateionSuccess is set only on this side.
     */
    public void setNotes(NotesBean notes) {
        this.notes = notes;
    }

    /** True once an evaluation of this visit was submitted here, before the list reloads. */
    public boolean isEvaluateionSuccess() {
        return evaluateionSuccess;
    }

    public void setEvaluateionSuccess(boolean evaluateionSuccess) {
        this.evaluateionSuccess = evaluateionSuccess;
    }

    public boolean isSaasAppointment() {
        return saasAppointment;
    }

    public String getSaasOnlineVersion() {
        return saasOnlineVersion;
    }

    /**
     * Lists the parsed fields but leaves out saasAppointment, saasOnlineVersion and
     * evaluateionSuccess. Add any new field here by hand.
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
