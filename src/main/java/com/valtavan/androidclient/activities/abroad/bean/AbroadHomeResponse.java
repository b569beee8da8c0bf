/*
 * Holds the overseas home response, extending QFJSONResult typed to itself and carrying two lists:
 * the online countries as CountryInfo entries and the recommended countries as RecommandCountry
 * entries.
 */
package com.valtavan.androidclient.activities.abroad.bean;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class AbroadHomeResponse extends QFJSONResult<AbroadHomeResponse> {
    private List<CountryInfo> onlineCountryList;
    private List<RecommandCountry> recommandList;

    public List<CountryInfo> getOnlineCountryList() {
        return onlineCountryList;
    }

    public void setOnlineCountryList(List<CountryInfo> onlineCountryList) {
        this.onlineCountryList = onlineCountryList;
    }

    public List<RecommandCountry> getRecommandList() {
        return recommandList;
    }

    public void setRecommandList(List<RecommandCountry> recommandList) {
        this.recommandList = recommandList;
    }

}
