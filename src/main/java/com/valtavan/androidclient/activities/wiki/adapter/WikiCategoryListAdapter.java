/*
 * Binds wiki entries as category sections, each with a title, a clickable arrow and a nested child
 * list laid out as a four-column grid. Taps on the arrow are reported to the adapter's item child
 * click listener through addOnClickListener.
 */
package com.valtavan.androidclient.activities.wiki.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

/**
 * 描述: 百科List
 */
public class WikiCategoryListAdapter extends BaseQuickAdapter<NewWikiInfoBean, BaseViewHolder> {

    public WikiCategoryListAdapter() {
        super(R.layout.item_wiki_category_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWikiInfoBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_title, item.getName());

        helper.addOnClickListener(R.id.iv_wiki_arrow);

        RecyclerView recycleView = helper.getView(R.id.recycleveiw_child);

        // A new four-column grid manager is created on every bind. Its column count matches the 4
        // given to the spacing decoration, so the spacing lines up with the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

        // The decoration is added only once per child list, so a recycled holder keeps the same
        // spacing each time it is rebound.
        if (recycleView.getItemDecorationCount() == 0) {
            recycleView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.a(mContext, 8.0F), false));
        }

        recycleView.setLayoutManager(gridLayoutManager);
    }
}
