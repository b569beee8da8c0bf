/*
 * Group header entity for ExpandableItemAdapter. It sits at level 0, reports the title item type,
 * and holds PicturesBean children beneath it.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valtavan.baselibrary.model.base.PicturesBean;

public class Level0Item extends AbstractExpandableItem<PicturesBean> implements MultiItemEntity {

    public String subtitle;
    public String title;

    public Level0Item(String title, String subtitle) {
        this.subtitle = subtitle;
        this.title = title;

    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        // ExpandableItemAdapter chooses this row's title layout from this value and casts the row
        // back to Level0Item.
        return ExpandableItemAdapter.TYPE_TITLE;
    }
}
