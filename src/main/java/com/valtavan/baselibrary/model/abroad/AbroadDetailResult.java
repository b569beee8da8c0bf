/*
 * Holds the detail payload for one overseas listing: the room, contact numbers, a tax link,
 * process file entries and recommended listings, all read through getters. It extends QFJSONResult
 * with its own type as the parameter. No setters are declared, so values come only from whatever
 * fills the fields directly.
 */
package com.valtavan.baselibrary.model.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

public class AbroadDetailResult extends QFJSONResult<AbroadDetailResult> implements Serializable {

    private String extensionTelePhone; // 分机号
    private RoomBean room;  // 房子细节
    private String taxationUrl;
    private String telePhone; //  房产服务热线

    /** 流程列表 */
    private List<String> flowFileList; // 流程 数组
    /** 推荐的房子 */
    private List<AbroadListBean> recommend; //  推荐

    private String waiBiName;

    public String getExtensionTelePhone() {
        return extensionTelePhone;
    }

    public List<String> getFlowFileList() {
        return flowFileList;
    }

    /**
     * Returns the list itself, not a copy, so changes made by callers change this result; it is
     * null when never filled.
     */
    public List<AbroadListBean> getRecommend() {
        return recommend;
    }

    public RoomBean getRoom() {
        return room;
    }


    public String getTaxationUrl() {
        return taxationUrl;
    }

    public String getTelePhone() {
        return telePhone;
    }
    public String getWaiBiName() {
        return waiBiName;
    }
}
