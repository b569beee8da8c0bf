/*
 * Binds a list of common-phrase strings to list rows, one row per string, each showing the phrase
 * text and a divider line.
 */
package com.valtavan.androidclient.qchat.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatOftenWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public IMChatOftenWordsAdapter(@Nullable List<String> data) {
        super(R.layout.item_often_word_imchat, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null or empty strings skip all binding, so neither the text nor the divider visibility
        // is set for that row.
        if (TextUtils.isEmpty(item)) return;
        helper.setText(R.id.tv_often_word, item);
        /**
         * 最后一条不显示线
         */
        helper.setGone(R.id.view_line, helper.getAdapterPosition()!=mData.size()-1);
    }
}
