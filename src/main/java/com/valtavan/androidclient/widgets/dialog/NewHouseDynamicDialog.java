/*
 * Shows one building news item in a TextDialog: the item's title as the dialog title, its content,
 * and its publish date formatted by TextHelper.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.TextDialog;

import android.content.Context;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.NewHouseDynamicBean;
import com.valtavan.baselibrary.utils.TextHelper;

/**
 * 楼盘动态
 */

public class NewHouseDynamicDialog extends TextDialog {
    /**
     * Must be non-null, since getTitle and initView both dereference it.
     */
    private NewHouseDynamicBean news;

    public NewHouseDynamicDialog(Context context,NewHouseDynamicBean news) {
        super(context);
        this.news = news;
    }

    @Override
    public String getTitle() {
        return news.getTitle();
    }

    @Override
    public void initView() {
        // contentView is the view TextDialog provides for getLayoutId, so these ids must exist in
        // that layout.
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvTime = (TextView) contentView.findViewById(R.id.tvTime);
        tv_content.setText(news.getContent());
        tvTime.setText(TextHelper.formatDate(news.getPublishDate()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_new_house_dynamic;
    }
}
