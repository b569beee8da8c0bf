/*
 * First-level header entry of an expandable multi-type list whose children are PicturesBean items;
 * it always reports item type 1 and level 0.
 */
package com.valtavan.user.newhouse.widget;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valtavan.baselibrary.model.base.PicturesBean;

public class Level0Item extends AbstractExpandableItem<PicturesBean> implements MultiItemEntity {
    public String content;
    public String title;

    public Level0Item(String subTitle, String title) {
        // The arguments are crossed: the second parameter is stored in content and the first in
        // title.
        this.content = title;
        this.title = subTitle;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
