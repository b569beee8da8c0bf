/*
 * Binds wiki entries into category cards, each with a title, a tappable arrow and a nested child
 * list laid out as a four-column grid with spacing.
 */
package com.valtavan.user.wiki.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.user.wiki.R;
import com.yongchun.library.utils.ScreenUtils;

/**
 * WIKI分类列表适配器
 */
public class WikiCategoryListAdapter extends BaseQuickAdapter<NewWikiInfoBean, BaseViewHolder> {
    public WikiCategoryListAdapter() {
        super(R.layout.wiki_rv_item_category_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWikiInfoBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_title, item.getName());
        // Taps on the arrow are reported through this adapter's item-child click listener, not its
        // item click listener.
        helper.addOnClickListener(R.id.iv_wiki_arrow);
        RecyclerView mRvChild = helper.getView(R.id.recycleveiw_child);
        // Four columns, matching the span count given to the spacing decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // 复用的视图已带有间距，避免重复叠加
        if (mRvChild.getItemDecorationCount() == 0) {
            mRvChild.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.a(mContext, 8.0F), false));
        }
        // A new grid manager is set on every bind, while the decoration stays from the first bind
        // of the reused view.
        mRvChild.setLayoutManager(gridLayoutManager);
    }
}
