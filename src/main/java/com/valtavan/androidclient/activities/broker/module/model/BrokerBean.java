/*
 * Holds one broker's profile as a serializable value. It covers identity and contact strings,
 * listing counts split by sale or rent and by room or office, four garden lists, auth entries and
 * a few flags. No constructor or setter assigns a field, and apart from the two boolean checks
 * each getter returns the stored value as it is.
 */
package com.valtavan.androidclient.activities.broker.module.model;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.qfangmobile.entity.OldFangListGarden;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object also writes the garden lists and brokerAuth, so their
 * OldFangListGarden and RoomEvaluate elements must be serializable too, or writing fails with
 * NotSerializableException.
 */
public class BrokerBean implements Serializable {

    private String id;
    private String name;
    private String phone;
    private String pictureUrl;
    private String cornet400;
    private String company;
    private String orgUnit;
    /**
     * The counts are primitives, so a value that was never set reads as 0, and recommend reads as
     * false.
     */
    private int rentRoomCount;
    private int saleRoomCount;
    private int saleOfficeCount;
    private int rentOfficeCount;
    private String rcUserId;
    /**
     * Kept as text; isqChatOnLine turns it into a boolean.
     */
    private String qChatOnLine;
    private String gender;
    private String voipAccount;
    private String personLevel;
    private boolean recommend;
    private String roleDesc;
    private String wapUrl;
    private ArrayList<OldFangListGarden> saleGardenList; //可带看小区列表信息
    private ArrayList<OldFangListGarden> officeSaleGardenList; //可带看小区列表信息
    private ArrayList<OldFangListGarden> rentGardenList; //可带看小区列表信息
    private ArrayList<OldFangListGarden> officeRentGardenList; //可带看小区列表信息
    private List<RoomEvaluate> brokerAuth;
    private String starServiceBrand;

    public List<RoomEvaluate> getBrokerAuth() {
        return brokerAuth;
    }

    public boolean isqChatOnLine() {
        // Null gives false; otherwise case is ignored, so "true" or "True" count as online while
        // "1" or "yes" do not.
        return qChatOnLine != null && "TRUE".equals(qChatOnLine.toUpperCase());
    }

    public String getStarServiceBrand() {
        return starServiceBrand;
    }

    public boolean hasOrgUnit() {
        // False for both null and "", so callers can check this before using getOrgUnit.
        return !TextUtils.isEmpty(orgUnit);
    }

    public String getPersonLevel() {
        return personLevel;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public int getSaleOfficeCount() {
        return saleOfficeCount;
    }

    public int getRentOfficeCount() {
        return rentOfficeCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgUnit() {
        return orgUnit;
    }

    public String getPhone() {
        return phone;
    }

    public int getRentRoomCount() {
        return rentRoomCount;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public String getCompany() {
        return company;
    }

    public String getRcUserId() {
        return rcUserId;
    }

    public String getCornet400() {
        return cornet400;
    }

    /**
     * Returns the pictureUrl field despite the getter's spelling.
     */
    public String getPictrueUrl() {
        return pictureUrl;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    /**
     * These list getters return the stored ArrayList itself, so a caller that adds or removes
     * entries changes this bean; each is null when no list was set.
     */
    public ArrayList<OldFangListGarden> getOfficeSaleGardenList() {
        return officeSaleGardenList;
    }

    public ArrayList<OldFangListGarden> getSaleGardenList() {
        return saleGardenList;
    }

    public ArrayList<OldFangListGarden> getOfficeRentGardenList() {
        return officeRentGardenList;
    }

    public ArrayList<OldFangListGarden> getRentGardenList() {
        return rentGardenList;
    }

    @Override
    public String toString() {
        // Prints every field except brokerAuth and starServiceBrand; list fields use their
        // elements' own toString.
        return "BrokerBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", cornet400='" + cornet400 + '\'' +
                ", company='" + company + '\'' +
                ", orgUnit='" + orgUnit + '\'' +
                ", rentRoomCount=" + rentRoomCount +
                ", saleRoomCount=" + saleRoomCount +
                ", saleOfficeCount=" + saleOfficeCount +
                ", rentOfficeCount=" + rentOfficeCount +
                ", rcUserId='" + rcUserId + '\'' +
                ", qChatOnLine='" + qChatOnLine + '\'' +
                ", gender='" + gender + '\'' +
                ", voipAccount='" + voipAccount + '\'' +
                ", personLevel='" + personLevel + '\'' +
                ", recommend=" + recommend +
                ", roleDesc='" + roleDesc + '\'' +
                ", wapUrl='" + wapUrl + '\'' +
                ", rentGardenList=" + rentGardenList +
                ", saleGardenList=" + saleGardenList +
                ", officeRentGardenList=" + officeRentGardenList +
                ", officeSaleGardenList=" + officeSaleGardenList +
                '}';
    }
}
