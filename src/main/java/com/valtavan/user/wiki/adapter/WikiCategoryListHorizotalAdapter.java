/*
 * Binds wiki categories into a horizontal row of text labels, giving the first and last item an
 * outer margin so the row is inset at both ends.
 */
package com.valtavan.user.wiki.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;
import com.valtavan.user.wiki.R;

public class WikiCategoryListHorizotalAdapter extends BaseQuickAdapter<WikiCategoryBean, BaseViewHolder> {
    public WikiCategoryListHorizotalAdapter() {
        super(R.layout.wiki_rv_item_all_model_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, WikiCategoryBean item) {
        if (item == null) {
            return;
        }
        // Each helper builds fresh wrap-content LinearLayout params that replace whatever params
        // the item view had.
        applyFirstItemMargin(helper);
        applyLastItemMargin(helper);

        helper.setText(R.id.tv_content, item.getName());
    }

    private void applyFirstItemMargin(BaseViewHolder helper) {
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a left margin is set, using the value ConvertUtils.a returns for 15.0F; the
            // other sides are zero.
            layoutParams.setMargins(ConvertUtils.a(15.0F), 0, 0, 0);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
    private void applyLastItemMargin(BaseViewHolder helper) {
        // With three items, position 2 gets the right margin; a single item at position 0 fails
        // the > 0 test and keeps only its left margin.
        if ((helper.getAdapterPosition() == getData().size() - 1) && helper.getAdapterPosition() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, ConvertUtils.a(15.0F), 0);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

}
