/*
 * Response model for the abroad home screen, typed on QFJSONResult with itself as the result type.
 * It holds the list of online countries and a list of recommended entries, and either list may be
 * null when absent.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class AbroadHomeResponse extends QFJSONResult<AbroadHomeResponse> {
    private List<CountryInfo> onlineCountryList;
    private List<RecommedEnty> recommandList;

    public List<CountryInfo> getOnlineCountryList() {
        return onlineCountryList;
    }

    public void setOnlineCountryList(List<CountryInfo> onlineCountryList) {
        this.onlineCountryList = onlineCountryList;
    }

    public List<RecommedEnty> getRecommandList() {
        return recommandList;
    }

    public void setRecommandList(List<RecommedEnty> recommandList) {
        this.recommandList = recommandList;
    }
}
