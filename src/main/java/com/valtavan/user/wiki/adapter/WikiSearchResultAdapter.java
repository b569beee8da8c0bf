/*
 * Binds wiki search results into rows showing each entry's name, its title and its creation date.
 */
package com.valtavan.user.wiki.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.user.wiki.R;

public class WikiSearchResultAdapter extends BaseQuickAdapter<NewWikiInfoBean, BaseViewHolder> {
    public WikiSearchResultAdapter() {
        super(R.layout.wiki_rv_item_wiki_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWikiInfoBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getTitle());


        // The create time is formatted with the YYYY_MM_DD style, then passed to
        // TextHelper.formatWithAffixes with the affixes "" and "发布于" ("published on").
        String date = DateUtil.formatDate(item.getCreateTime(), DateUtil.DateStyle.YYYY_MM_DD.getValue());
        helper.setText(R.id.tv_creat_time, TextHelper.formatWithAffixes(date, "", "发布于"));



    }
}
