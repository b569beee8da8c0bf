/*
 * Response model for the detail of one abroad listing. It is typed on QFJSONResult with itself as
 * the result type, so the payload it describes has this same shape. It holds contact numbers, a
 * picture URL and a taxation URL, a RoomBean, two string lists and a list of recommended
 * AbroadListBean entries. Every member is a plain getter or setter with no checks, so any list or
 * string may be null when the source leaves it out.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

public class AbroadDetailResponse extends QFJSONResult<AbroadDetailResponse> implements Serializable {

    private String extensionTelePhone;
    /**
     * Has a getter but no setter, so no method here assigns it; it stays null unless it is filled
     * by field-level mapping.
     */
    private String indexPictureUrl;
    private RoomBean room;
    private String taxationUrl;
    private String telePhone;
    private String waiBiName;
    private List<String> flowFileList;
    private List<String> flowList;
    private List<AbroadListBean> recommend;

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

    public List<AbroadListBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<AbroadListBean> recommend) {
        this.recommend = recommend;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }
}
