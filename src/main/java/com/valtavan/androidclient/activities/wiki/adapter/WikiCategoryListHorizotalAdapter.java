/*
 * Binds wiki categories as simple text cells that show only each category's name. Before the text
 * is set, convert gives the first cell a left margin and the last cell a right margin, each from
 * ConvertUtils.a(15.0F), so the list has spacing at both ends.
 */
package com.valtavan.androidclient.activities.wiki.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;

/**
 * 描述: 百科List
 */
public class WikiCategoryListHorizotalAdapter extends BaseQuickAdapter<WikiCategoryBean, BaseViewHolder> {

    public WikiCategoryListHorizotalAdapter() {
        super(R.layout.item_wiki_categroy_simple_text);
    }

    /**
     * 第一个Item添加左边距
     */
    private void applyLeftMarginToFirst(BaseViewHolder helper) {

        // Position 0 gets new wrap-content LinearLayout params with only a left margin, and these
        // replace the params the item view held.
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ConvertUtils.a(15.0F);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 最后一个Item添加右边距
     */
    private void applyRightMarginToLast(BaseViewHolder helper) {

        // A single item is both first and last at position 0, and the position > 0 test keeps its
        // left margin from being overwritten. With 5 items, only position 4 matches.
        if (helper.getAdapterPosition() == getData().size() - 1 && helper.getAdapterPosition() > 0) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ConvertUtils.a(15.0F);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WikiCategoryBean item) {
        if (item == null) {
            return;
        }

        applyLeftMarginToFirst(helper);

        applyRightMarginToLast(helper);

        helper.setText(R.id.tv_content, item.getName());
    }
}
