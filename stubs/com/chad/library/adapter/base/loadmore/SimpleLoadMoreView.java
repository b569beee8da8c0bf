// Stands in for com.chad.library.adapter.base.loadmore.SimpleLoadMoreView of BaseRecyclerViewAdapterHelper 2.x:
// the default load-more row (progress + text, a "tap to retry" row, a "no more data" row), layout
// res/layout/brvah_quick_view_load_more.xml.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.R;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
