/*
 * Holds the overseas property detail response, extending QFJSONResult typed to itself: the room,
 * agent phone and extension, process lists, recommendations and an index picture URL. It has only
 * accessors and no logic of its own.
 */
package com.valtavan.androidclient.activities.abroad.bean;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 海外房产>详情
 */
public class AbroadDetailResponse extends QFJSONResult<AbroadDetailResponse> implements Serializable {
    /**
     * Carries the listing itself (price, country, garden, pictures and share settings), so most
     * detail fields live in RoomBean rather than here.
     */
    private RoomBean room;
    private String  taxationUrl;
    /**
     * 经纪人电话
     */
    private String telePhone;
    /**
     * 经纪人分机号
     */
    private String extensionTelePhone;
    /**
     * A field of the same name also exists on RoomBean and CountryInfo; nothing in this class
     * keeps those values in step.
     */
    private String  waiBiName;
    /**
     * Held separately from flowList below; the two are independent string lists, and no rule here
     * ties their lengths or order together.
     */
    private List<String> flowFileList;

    /**
     * 推荐流程
     */
    private List<String> flowList;
    /**
     * RecommendBean is used without an import, so it resolves to a type in this same package.
     */
    private List<RecommendBean> recommend;


    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public String getTaxationUrl() {
        return taxationUrl;
    }

    public void setTaxationUrl(String taxationUrl) {
        this.taxationUrl = taxationUrl;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public String getExtensionTelePhone() {
        return extensionTelePhone;
    }

    public void setExtensionTelePhone(String extensionTelePhone) {
        this.extensionTelePhone = extensionTelePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getWaiBiName() {
        return waiBiName;
    }

    public void setWaiBiName(String waiBiName) {
        this.waiBiName = waiBiName;
    }

    public List<String> getFlowFileList() {
        return flowFileList;
    }

    public void setFlowFileList(List<String> flowFileList) {
        this.flowFileList = flowFileList;
    }

    public List<String> getFlowList() {
        return flowList;
    }

    public void setFlowList(List<String> flowList) {
        this.flowList = flowList;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * No matching setter is declared, so indexPictureUrl can only be read through this class's
     * methods, never assigned through them.
     */
    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    /**
     * 首页
     */
    private String indexPictureUrl;
}
