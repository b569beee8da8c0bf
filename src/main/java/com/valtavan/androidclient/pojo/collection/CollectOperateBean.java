/*
 * List entry that carries the ids of deleted items. It always reports the DELETE_OPERATE row type,
 * and getIds joins the ids into one comma-separated string.
 */
package com.valtavan.androidclient.pojo.collection;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;

import java.io.Serializable;
import java.util.List;

public class CollectOperateBean implements MultiItemEntity, Serializable {

    private List<String> deletedIds;

    private String ids;

    public CollectOperateBean(List<String> deletedIds) {
        this.deletedIds = deletedIds;
    }

    /**
     * Constant row type, whatever the list holds.
     */
    @Override
    public int getItemType() {
        return CollectTypeEnum.DELETE_OPERATE.getItemType();
    }

    public String getIds() {
        // The result is rebuilt in ids on each call; a null list throws NullPointerException.
        ids = null;
        for (String id :
                deletedIds) {
            // For example, ["a","b","c"] gives "a,b,c", and an empty list leaves ids null. An
            // empty first id is replaced by the next one, so ["","b"] gives "b".
            if (TextUtils.isEmpty(ids)) {
                ids = id;
            } else {
                ids = ids + "," + id;
            }
        }
        return ids;
    }
}
