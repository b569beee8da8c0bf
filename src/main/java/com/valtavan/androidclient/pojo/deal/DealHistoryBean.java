/*
 * Holds one transaction record shown on the deal-history (compass) page. It carries mostly
 * display-ready strings, the garden entity, price-change records, pictures and brokers. Two
 * formatting methods join several of these fields into single display lines and skip any that are
 * empty. The remaining methods only return fields. Only bedroom, living room and city have setters
 * in this class.
 */
package com.valtavan.androidclient.pojo.deal;

import android.text.TextUtils;

import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.utils.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 查看成交页面(罗盘)实体
 */
public class DealHistoryBean implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = -4240256361865125328L;

    private String indexPictureUrl;//    String	主图URL(摩天轮)

    private String title;//    String	标题

    private String floorStr;//    String	楼层(显示用)

    private SecondHandHouseDetailEntity garden;//    String	小区信息

    /**
     * Kept as text, so no numeric formatting or unit conversion happens in this class.
     */
    private String area;//    Double	面积

    private String transactionCompany;//    String	交易公司

    /**
     * Stored as text and printed verbatim by fmtDealDateAndCompany; nothing here parses or
     * reformats it.
     */
    private String transactionDate;//    Date	交易日期

    private String price;//    String	售价

    private String unitPrice;//    String	单价

    private String id;//Id	Long	主键

    private String direction;//String	朝向

    private List<PriceChangeBean> transactionList;//    List	交易列表

    private List<PicturesBean> roomPictures;//    List	图片信息(最多显示3张)

    private String evalueteStr;//    String	该房源的评估

    private ArrayList<BrokerBean> brokerList;//    List	经纪人列表

    private String apartmentStr;//    String	户型信息(显示用)

    /**
     * A primitive, so it reads 0 when never set and cannot be told apart from a real count of
     * zero.
     */
    private int transactionCount;//    Integer	交易次数

    private String bedRoom;//    Integer	卧室

    private String livingRoom;//    Integer	客厅

    private String roomCity;//城市

    /**
     * Primitive flag that defaults to false when never set.
     */
    private boolean loginAccess;//	登陆访问

    private BrokerBean broker;//	经纪人信息

    /**
     * Builds "<year>年建成  <floor> <direction>", adding each piece only when it is present. The year
     * part needs a non-null garden and a completion timestamp above 0, so 0 or a negative value
     * counts as unknown. Example: garden null, floorStr "高楼层", direction "南" gives "高楼层 南". With
     * direction empty it gives "高楼层 " with a trailing space. With all three missing it returns "".
     */
    public String fmtfloorAndCreateTime() {
        StringBuffer sf = new StringBuffer();
        if (garden != null && garden.getCompletionDate() > 0) {
            // Formats the numeric completion timestamp with DateUtil's year-only pattern.
            sf.append(DateUtil.format(garden.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue()));
            // Two spaces separate the build year from the floor text.
            sf.append("年建成  ");
        }

        if (!TextUtils.isEmpty(floorStr)) {
            sf.append(floorStr);
            sf.append(" ");
        }

        if (!TextUtils.isEmpty(direction)) {
            sf.append(direction);
        }

        return sf.toString();
    }

    /**
     * Joins the deal date and the company with one space between them. With only a date the result
     * is "<date> " with a trailing space. With only a company it is the company name alone. With
     * both empty it returns "".
     */
    public String fmtDealDateAndCompany() {
        StringBuffer sf = new StringBuffer();
        if (!TextUtils.isEmpty(transactionDate)) {
            sf.append(transactionDate);
            sf.append(" ");
        }

        if (!TextUtils.isEmpty(transactionCompany)) {
            sf.append(transactionCompany);
        }

        return sf.toString();
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getFloorStr() {
        return floorStr;
    }

    public SecondHandHouseDetailEntity getGarden() {
        return garden;
    }

    public String getArea() {
        return area;
    }

    public String getTransactionCompany() {
        return transactionCompany;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getId() {
        return id;
    }

    public String getDirection() {
        return direction;
    }

    public List<PriceChangeBean> getTransactionList() {
        return transactionList;
    }

    public List<PicturesBean> getRoomPictures() {
        return roomPictures;
    }

    public String getEvalueteStr() {
        return evalueteStr;
    }

    public ArrayList<BrokerBean> getBrokerList() {
        return brokerList;
    }

    public String getApartmentStr() {
        return apartmentStr;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public void setBedRoom(String bedRoom) {
        this.bedRoom = bedRoom;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public String getRoomCity() {
        return roomCity;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    public boolean isLoginAccess() {
        return loginAccess;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    /**
     * Static accessor that returns the serialization constant above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
