/*
 * Serializable, read-only result of a property valuation: city, unit and total price, a pass rate,
 * and the title, description, URL and channel list used to share it. Only getters are declared, so
 * the fields are filled reflectively, for example by a JSON parser or by deserialization, and read
 * null when absent.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.io.Serializable;
import java.util.List;

public class EvaluateResultModel implements Serializable {

    private String cityName;
    private String passRate;
    private String price;
    private String shareDesc;
    private String shareTitle;
    /**
     * ShareTypeEnum values from the baselibrary module; null if the data leaves them out.
     */
    private List<ShareTypeEnum> shareTypes;
    private String shareUrl;
    private String totalPrice;

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public List<ShareTypeEnum> getShareTypes() {
        return shareTypes;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPassRate() {
        return passRate;
    }

    public String getPrice() {
        return price;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

}
