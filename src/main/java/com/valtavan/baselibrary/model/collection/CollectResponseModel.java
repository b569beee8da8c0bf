/*
 * Extends CommonResponseModel with a deletedIds string list that the class only exposes through a
 * getter.
 */
package com.valtavan.baselibrary.model.collection;

import com.valtavan.baselibrary.model.base.CommonResponseModel;

import java.util.ArrayList;

public class CollectResponseModel<T> extends CommonResponseModel<T> {
    private ArrayList<String> deletedIds;

    public ArrayList<String> getDeletedIds() {
        return deletedIds;
    }
}
