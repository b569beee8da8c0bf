/*
 * Fills a wiki search result row with the entry's name as the title, its title field as the
 * content, and its creation time as a publish date.
 */
package com.valtavan.androidclient.activities.wiki.adapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;

/**
 * 描述: 百科搜索结果
 */
public class WikiSearchResultAdapter extends BaseQuickAdapter<NewWikiInfoBean, BaseViewHolder> {

    public WikiSearchResultAdapter() {
        super(R.layout.item_wiki_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWikiInfoBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_title, item.getName());

        helper.setText(R.id.tv_content, item.getTitle());

        // The create time is formatted in the YYYY_MM_DD style, then passed to
        // TextHelper.formatWithAffixes with an empty string and "发布于" as the affix arguments.
        helper.setText(R.id.tv_creat_time, TextHelper.formatWithAffixes(DateUtil.formatDate(item.getCreateTime(),DateUtil.DateStyle.YYYY_MM_DD.getValue()),"","发布于"));

    }
}
