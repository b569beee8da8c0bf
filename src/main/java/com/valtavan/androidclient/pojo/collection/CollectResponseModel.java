/*
 * Extends CommonResponseModel<T> with a list of deleted ids. The list is not initialized in this
 * class, so it stays null unless something fills it.
 */
package com.valtavan.androidclient.pojo.collection;

import com.valtavan.baselibrary.model.base.CommonResponseModel;

import java.util.ArrayList;

public class CollectResponseModel<T> extends CommonResponseModel<T> {

    //已删除的ids
    private ArrayList<String> deletedIds;

    public ArrayList<String> getDeletedIds() {
        return deletedIds;
    }
}
