/*
 * Holds the overseas listing page response, extending QFJSONResult typed to itself and carrying a
 * single list of RecommedEnty items.
 */
package com.valtavan.androidclient.activities.abroad.bean;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.abroad.RecommedEnty;

import java.util.List;

/**
 * 海外房产 >房源列表页面
 */
public class AbroadRecommListResult extends QFJSONResult<AbroadRecommListResult> {

    private List<RecommedEnty>  recommandList;

    public List<RecommedEnty> getRecommandList() {
        return recommandList;
    }

    public void setRecommandList(List<RecommedEnty> recommandList) {
        this.recommandList = recommandList;
    }
}
