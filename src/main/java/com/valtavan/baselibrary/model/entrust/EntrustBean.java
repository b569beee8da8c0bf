/*
 * Holds the full detail of one entrustment as a mutable bean: counters, identifiers, display
 * strings, picture lists, boolean flags, two DelegationStatusEnum states and an
 * EntrustEvaluateEnum. Every field has a plain getter and setter with no validation. Until they
 * are set, ints read 0, booleans read false and references read null. Status appears in several
 * forms (status, statusStr, statusColor, checkStatus and checkStatusStr), and the class never
 * cross-checks them, so whoever fills the bean must keep them consistent. toString prints most
 * fields on one line for logging.
 */
package com.valtavan.baselibrary.model.entrust;

import com.valtavan.baselibrary.model.base.PicturesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：委托房详情
 */
public class EntrustBean implements Serializable {


    /**
     * weekLookCount : 103
     * gardenId : 8ae5af2b-779e-4f56-bedd-02f53706e8a2
     * houseId : 9d2487d8-c06d-4e87-b631-0e2cedb55ff3
     * clickCount : 118
     * statusStr : 已失效
     * roomId : 9d2487d8-c06d-4e87-b631-0e2cedb55ff3
     * priceStr : 1800 元/月
     * notRoomtips : 请发布不带房号的房源照片，不同房间的照片请聘请专业摄影师为您拍摄
     * pkEntrustId : 4c2230c8-d156-47c9-99e5-d77ac1f55138
     * gardenName : 泉州鲤园（海外）
     * lookCount : 0
     * watchCount : 0
     * statusColor : #ff6581
     * pictures : []
     * transactioned : false
     * expired : true
     * exposureTips : [{"title":"周查看量","content":"截止到昨天周看量"},{"title":"浏览量","content":"客户查看和点赞次数"}]
     * pushRoom : false
     * cancel : false
     * modifyPrice : false
     * houseTypeStr : 3室2厅1卫
     * buildAreaStr : 88㎡
     * hasDocument : true
     * openRoom : true
     * clickRecoverEntrust : false
     * showRecoverEntrust : false
     * recoverEntrustTip :
     * changePriceMenu : false
     * changePriceId : null
     * bizType : ZF
     * showPrice : true
     * city : QZ
     * evaluate : {"desc":"不可评价","value":"CANTEVALUTE"}
     * star : 1
     * status : {"desc":"已失效","value":"EXPIRED"}
     * createTime : 2017-05-10 12:04:32
     * selfRecommend : 私人订制
     * signContract : false
     * needConfirm : true
     */

    private int weekLookCount;
    private String gardenId;
    private String houseId;
    /**
     * Counters are plain ints, for example weekLookCount 103 and clickCount 118 in the sample; no
     * method here derives one counter from another or rejects negative values.
     */
    private int clickCount;
    private String statusStr;
    /**
     * In the sample, houseId and roomId carry the same identifier, but they are separate fields
     * and nothing in this class keeps them equal.
     */
    private String roomId;
    /**
     * Stored as display text with its unit, such as "1800 元/月" for a rental; the bare number is
     * not kept anywhere in this bean.
     */
    private String priceStr;
    /**
     * Free text supplied with the data; the sample asks for photos that do not show the room
     * number.
     */
    private String notRoomtips;
    /**
     * An identifier separate from gardenId, houseId and roomId; in the sample it differs from all
     * three.
     */
    private String pkEntrustId;
    private String gardenName;
    private int lookCount;
    private int watchCount;
    /**
     * A hex colour string such as "#ff6581"; turning it into a colour value is left to the caller.
     */
    private String statusColor;
    /**
     * Declared as ArrayList, unlike documentPictureList, which is a List; the getter and setter
     * keep the concrete type, so callers must pass an ArrayList.
     */
    private ArrayList<PicturesBean> pictures;
    /**
     * transactioned and expired are stored independently of status. In the sample, expired is true
     * alongside status EXPIRED, but no method derives one from the other.
     */
    private boolean transactioned;
    private boolean expired;
    /**
     * Each ExposureTipsBean pairs a title with explanatory content, for example 周查看量 with 截止到昨天周看量
     * in the sample.
     */
    private List<ExposureTipsBean> exposureTips;
    /**
     * pushRoom, cancel and modifyPrice are independent booleans with no logic attached here; each
     * defaults to false.
     */
    private boolean pushRoom;
    private boolean cancel;
    private boolean modifyPrice;
    private String houseTypeStr;
    private String buildAreaStr;
    /**
     * hasDocument is kept apart from documentPictureList, so it can be true while the list is null
     * or empty; code that shows documents should check the list itself.
     */
    private boolean hasDocument;
    private List<PicturesBean> documentPictureList;
    private boolean openRoom;
    /**
     * The sample has both recover flags false and recoverEntrustTip as an empty string, so the tip
     * may be empty rather than null.
     */
    private boolean clickRecoverEntrust;
    private boolean showRecoverEntrust;
    private String recoverEntrustTip;
    private boolean changePriceMenu;
    /**
     * Null in the sample. ShowPriceBean carries a field with the same name.
     */
    private String changePriceId;
    /**
     * A free string such as "ZF" in the sample, not an enum, so any value is accepted without
     * checking.
     */
    private String bizType;
    private boolean showPrice;
    /**
     * A short city code as text, for example "QZ" in the sample.
     */
    private String city;
    /**
     * The sample shows this as a desc/value pair whose value, CANTEVALUTE, matches one of the
     * enum's constant names.
     */
    private EntrustEvaluateEnum evaluate;
    /**
     * A plain int, 1 in the sample; no range is enforced by this class.
     */
    private int star;
    private String content;
    /**
     * checkStatus below uses the same enum. The readable text for each is held separately in
     * statusStr and checkStatusStr.
     */
    private DelegationStatusEnum status;
    /**
     * The sample key is createTime, and toString prints this value under the label createTime,
     * while the field and its accessors use createDate.
     */
    private String createDate;
    private String selfRecommend;
    private boolean signContract;
    private boolean needConfirm;
    /**
     * checkDate, entrustSource, checkStatus, checkStatusStr, roomNum and buildName do not appear
     * in the sample above, and toString does not print them.
     */
    private String checkDate;
    private String entrustSource;
    private DelegationStatusEnum checkStatus;
    private String checkStatusStr;
    private String roomNum;
    private String buildName;


    public String getBizType() {
        return bizType;
    }

    public String getBuildAreaStr() {
        return buildAreaStr;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getChangePriceId() {
        return changePriceId;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public DelegationStatusEnum getCheckStatus() {
        return checkStatus;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public String getCity() {
        return city;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Returns the stored list itself, so edits made by the caller show up in this bean.
     */
    public List<PicturesBean> getDocumentPictureList() {
        return documentPictureList;
    }

    public String getEntrustSource() {
        return entrustSource;
    }

    public EntrustEvaluateEnum getEvaluate() {
        return evaluate;
    }

    public List<ExposureTipsBean> getExposureTips() {
        return exposureTips;
    }

    public String getGardenId() {
        return gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseTypeStr() {
        return houseTypeStr;
    }

    public int getLookCount() {
        return lookCount;
    }

    public String getNotRoomtips() {
        return notRoomtips;
    }

    /**
     * Returns the stored ArrayList itself, not a copy, so changes made through it alter this bean.
     */
    public ArrayList<PicturesBean> getPictures() {
        return pictures;
    }

    public String getPkEntrustId() {
        return pkEntrustId;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getRecoverEntrustTip() {
        return recoverEntrustTip;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getSelfRecommend() {
        return selfRecommend;
    }

    public int getStar() {
        return star;
    }

    /**
     * May return null when no status was set; switching on a null enum throws
     * NullPointerException, so check for null first.
     */
    public DelegationStatusEnum getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public int getWeekLookCount() {
        return weekLookCount;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isChangePriceMenu() {
        return changePriceMenu;
    }

    public boolean isClickRecoverEntrust() {
        return clickRecoverEntrust;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Reports only the stored flag; it says nothing about whether documentPictureList actually
     * holds pictures.
     */
    public boolean isHasDocument() {
        return hasDocument;
    }

    public boolean isModifyPrice() {
        return modifyPrice;
    }

    public boolean isNeedConfirm() {
        return needConfirm;
    }

    public boolean isOpenRoom() {
        return openRoom;
    }

    public boolean isPushRoom() {
        return pushRoom;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public boolean isShowRecoverEntrust() {
        return showRecoverEntrust;
    }

    public boolean isSignContract() {
        return signContract;
    }

    public boolean isTransactioned() {
        return transactioned;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBuildAreaStr(String buildAreaStr) {
        this.buildAreaStr = buildAreaStr;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setChangePriceId(String changePriceId) {
        this.changePriceId = changePriceId;
    }

    public void setChangePriceMenu(boolean changePriceMenu) {
        this.changePriceMenu = changePriceMenu;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckStatus(DelegationStatusEnum checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setClickRecoverEntrust(boolean clickRecoverEntrust) {
        this.clickRecoverEntrust = clickRecoverEntrust;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Keeps the caller's list as is, so later changes to that list also change this bean.
     */
    public void setDocumentPictureList(List<PicturesBean> documentPictureList) {
        this.documentPictureList = documentPictureList;
    }

    public void setEntrustSource(String entrustSource) {
        this.entrustSource = entrustSource;
    }

    /**
     * Accepts null without complaint; getEvaluate then returns null.
     */
    public void setEvaluate(EntrustEvaluateEnum evaluate) {
        this.evaluate = evaluate;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setExposureTips(List<ExposureTipsBean> exposureTips) {
        this.exposureTips = exposureTips;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public void setHasDocument(boolean hasDocument) {
        this.hasDocument = hasDocument;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseTypeStr(String houseTypeStr) {
        this.houseTypeStr = houseTypeStr;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public void setModifyPrice(boolean modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public void setNotRoomtips(String notRoomtips) {
        this.notRoomtips = notRoomtips;
    }

    public void setOpenRoom(boolean openRoom) {
        this.openRoom = openRoom;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setPictures(ArrayList<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public void setPkEntrustId(String pkEntrustId) {
        this.pkEntrustId = pkEntrustId;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setPushRoom(boolean pushRoom) {
        this.pushRoom = pushRoom;
    }

    public void setRecoverEntrustTip(String recoverEntrustTip) {
        this.recoverEntrustTip = recoverEntrustTip;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setSelfRecommend(String selfRecommend) {
        this.selfRecommend = selfRecommend;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowRecoverEntrust(boolean showRecoverEntrust) {
        this.showRecoverEntrust = showRecoverEntrust;
    }

    public void setSignContract(boolean signContract) {
        this.signContract = signContract;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Accepts null; status and checkStatus are set independently, and neither setter updates
     * statusStr or statusColor.
     */
    public void setStatus(DelegationStatusEnum status) {
        this.status = status;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTransactioned(boolean transactioned) {
        this.transactioned = transactioned;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public void setWeekLookCount(int weekLookCount) {
        this.weekLookCount = weekLookCount;
    }

    @Override
    public String toString() {
        // Builds a single-line dump. String fields are wrapped in single quotes, a null prints as
        // null, and the lists and enums print through their own toString. The fields declared
        // after needConfirm are not included.
        return "EntrustBean{" +
                "weekLookCount=" + weekLookCount +
                ", gardenId='" + gardenId + '\'' +
                ", houseId='" + houseId + '\'' +
                ", clickCount=" + clickCount +
                ", statusStr='" + statusStr + '\'' +
                ", roomId='" + roomId + '\'' +
                ", priceStr='" + priceStr + '\'' +
                ", notRoomtips='" + notRoomtips + '\'' +
                ", pkEntrustId='" + pkEntrustId + '\'' +
                ", gardenName='" + gardenName + '\'' +
                ", lookCount=" + lookCount +
                ", watchCount=" + watchCount +
                ", statusColor='" + statusColor + '\'' +
                ", pictures=" + pictures +
                ", transactioned=" + transactioned +
                ", expired=" + expired +
                ", exposureTips=" + exposureTips +
                ", pushRoom=" + pushRoom +
                ", cancel=" + cancel +
                ", modifyPrice=" + modifyPrice +
                ", houseTypeStr='" + houseTypeStr + '\'' +
                ", buildAreaStr='" + buildAreaStr + '\'' +
                ", hasDocument=" + hasDocument +
                ", documentPictureList=" + documentPictureList +
                ", openRoom=" + openRoom +
                ", clickRecoverEntrust=" + clickRecoverEntrust +
                ", showRecoverEntrust=" + showRecoverEntrust +
                ", recoverEntrustTip='" + recoverEntrustTip + '\'' +
                ", changePriceMenu=" + changePriceMenu +
                ", changePriceId='" + changePriceId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", showPrice=" + showPrice +
                ", city='" + city + '\'' +
                ", evaluate=" + evaluate +
                ", star=" + star +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", createTime='" + createDate + '\'' +
                ", selfRecommend='" + selfRecommend + '\'' +
                ", signContract=" + signContract +
                ", needConfirm=" + needConfirm +
                '}';
    }
}
