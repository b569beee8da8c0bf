/*
 * Binds each SearchDetail to one item_hot_or_history_search row and shows only its keyword as the
 * tag text. The data list and the click handling come from BaseQuickAdapter and its callers.
 */
package com.valtavan.androidclient.activities.search;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.search.SearchDetail;

/**
 * The words of the hot searches and of the search history, each shown as a tag (in a wrapping
 * flexbox list); a tap searches the word.
 */
public class HotOrHistorySearchAdapter extends BaseQuickAdapter<SearchDetail, BaseViewHolder> {

    public HotOrHistorySearchAdapter() {
        super(R.layout.item_hot_or_history_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDetail item) {
        helper.setText(R.id.tv_search_tag, item.getKeyword());
    }
}
