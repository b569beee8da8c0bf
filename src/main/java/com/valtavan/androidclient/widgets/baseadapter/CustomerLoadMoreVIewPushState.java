/*
 * Supplies the footer layout and the ids of its three state views to LoadMoreView, which shows one
 * of them at a time as the load-more state changes. Each id must exist in that layout.
 */
package com.valtavan.androidclient.widgets.baseadapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The "loading / failed, tap to retry / no more" footer of the push message lists.
 */
public class CustomerLoadMoreVIewPushState extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.customer_view_load_more_push_list;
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
