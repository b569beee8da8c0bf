/*
 * Result wrapper carrying a list of recommendation entries, each wrapping one room, with a getter
 * and setter for that list.
 */
package com.valtavan.baselibrary.model.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class AbroadRecommListResult extends QFJSONResult<AbroadRecommListResult> {
    private List<RecommedEnty> recommandList;

    public List<RecommedEnty> getRecommandList() {
        return recommandList;
    }

    public void setRecommandList(List<RecommedEnty> recommandList) {
        this.recommandList = recommandList;
    }
}
