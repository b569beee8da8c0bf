/*
 * Carries the collection models chosen for deletion; the list reference is stored and returned as
 * given, so later changes to it show through.
 */
package com.valtavan.androidclient.event;

import com.valtavan.androidclient.pojo.collection.BaseCollectModel;

import java.util.List;

/**
 * 需要删除的item
 */

public class CollectionDelItemsEvent {

    private  List<BaseCollectModel> checedDelItems ;


    public CollectionDelItemsEvent(List<BaseCollectModel> checedDelItems) {
        this.checedDelItems = checedDelItems;
    }

    public List<BaseCollectModel> getChecedDelItems() {
        return checedDelItems;
    }
}
