/*
 * Models one group header in an expandable multi-type list: the group reports TYPE_TITLE at level
 * 0, each nested item reports TYPE_CONTENT, and setSubItem moves the loaded items into the
 * expandable child list.
 */
package com.valtavan.baselibrary.model.base.moreinfo;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MoreInfoModeBean extends AbstractExpandableItem<MoreInfoModeBean.MoreInfoItemBean> implements MultiItemEntity
{

    /**
     * Type codes the adapter switches on to tell header rows from content rows.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;
    private String title;
    private ArrayList<MoreInfoItemBean> list;

    public ArrayList<MoreInfoItemBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }


    /**
     * This is a static nested class, so each item holds no reference to a MoreInfoModeBean.
     */
    public static class MoreInfoItemBean implements MultiItemEntity, Serializable
    {
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemType() {
        return TYPE_TITLE;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Must be called after list is filled and before the group is expanded, or the group has no
     * children; a null list throws NullPointerException in the for-each.
     */
    public void setSubItem() {
        for (MoreInfoItemBean item : list) {
            addSubItem(item);
        }
    }
}
