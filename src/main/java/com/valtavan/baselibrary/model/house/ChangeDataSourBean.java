/*
 * Serializable holder that pairs a search keyword with a list of recommended cities. Both fields
 * stay null until set. The setter stores the caller's list reference as is, so later changes to
 * that list show through getRecommendCityList.
 */
package com.valtavan.baselibrary.model.house;

import com.valtavan.baselibrary.model.city.QFCity;

import java.io.Serializable;
import java.util.List;

public class ChangeDataSourBean implements Serializable {

    private static final long serialVersionUID = 8785519652714920681L;

    private String keyword;
    private List<QFCity> recommendCityList;

    public String getKeyword() {
        return keyword;
    }

    public List<QFCity> getRecommendCityList() {
        return recommendCityList;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRecommendCityList(List<QFCity> recommendCityList) {
        this.recommendCityList = recommendCityList;
    }


}
