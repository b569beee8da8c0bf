/*
 * Points the adapter library's load-more footer at this module's layout. The base LoadMoreView
 * switches between the views with these three ids by load state, so each id must exist in that
 * layout.
 */
package com.valtavan.baselibrary.widget.baseadapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.valtavan.baselibrary.R;

/** The "loading / failed, tap to retry / no more" footer of the app's lists. */
public class CustomerLoadMoreViewNormalList extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.customer_load_more_view_normal_list;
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
