/*
 * Extends the shared house-info bean with apartment-only details. All fields here are read-only
 * and stay null when the answer lacks them. Every price is a string, so no arithmetic links the
 * price, the special price and the saving; each is shown as received.
 */
package com.valtavan.androidclient.pojo.base.house;

import com.valtavan.androidclient.pojo.apartment.ApartmentFacility;
import com.valtavan.androidclient.pojo.apartment.ApartmentRoommate;

import java.io.Serializable;
import java.util.List;

/**
 * 公寓详情：a room of an apartment building, its garden, prices by pay period (price, special
 * price "Sp" and monthly saving "SaveSp" for month, season, half year and year), its manager,
 * facilities, roommates and pictures (garden, title, price, area, floor, pictures, share link: BaseHouseInfoBean's).
 */
public class ApartmentDetailBean extends com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apartmentStr;
    private String roomName;
    /**
     * All labels are held in one string, unlike the list used by ApartmentListBean.
     */
    private String lables;
    private String directionName;
    private String payAndPawn;
    /**
     * The manager's name, phone and photo URL are text as received; nothing here checks the phone
     * format.
     */
    private String managerName;
    private String managerPhone;
    private String managerPhotoUrl;
    private String roomIntro;
    /**
     * The month period has only a price and a special price. It has no saving field, unlike the
     * season, half-year and year periods.
     */
    private String monthPrice;
    private String monthSp;
    private String seasonPrice;
    private String seasonSp;
    /**
     * The saving is not computed here from seasonPrice and seasonSp. All three are independent
     * strings from the answer.
     */
    private String seasonSaveSp;
    private String halfYPrice;
    private String halfYSp;
    private String halfYSaveSp;
    private String yearPrice;
    private String yearSp;
    private String yearSaveSp;
    /**
     * The facility and roommate getters return their lists as held, and each is null when the
     * answer has no such list.
     */
    private List<ApartmentFacility> facilitys;
    private List<ApartmentRoommate> roommates;

    public String getApartmentStr() {
        return apartmentStr;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getLables() {
        return lables;
    }

    public String getDirectionName() {
        return directionName;
    }

    public String getPayAndPawn() {
        return payAndPawn;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getManagerPhotoUrl() {
        return managerPhotoUrl;
    }

    public String getRoomIntro() {
        return roomIntro;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getMonthSp() {
        return monthSp;
    }

    public String getSeasonPrice() {
        return seasonPrice;
    }

    public String getSeasonSp() {
        return seasonSp;
    }

    public String getSeasonSaveSp() {
        return seasonSaveSp;
    }

    public String getHalfYPrice() {
        return halfYPrice;
    }

    public String getHalfYSp() {
        return halfYSp;
    }

    public String getHalfYSaveSp() {
        return halfYSaveSp;
    }

    public String getYearPrice() {
        return yearPrice;
    }

    public String getYearSp() {
        return yearSp;
    }

    public String getYearSaveSp() {
        return yearSaveSp;
    }

    public List<ApartmentFacility> getFacilitys() {
        return facilitys;
    }

    public List<ApartmentRoommate> getRoommates() {
        return roommates;
    }
}
