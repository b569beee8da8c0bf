/*
 * Shows the latest wiki entries as a numbered list. Each row's number comes from its adapter
 * position, and only the name is read from the item.
 */
package com.valtavan.androidclient.activities.wiki.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;

import java.util.List;

/**
 * 描述: 最新副标题
 */
public class WikiNewinfoAdapter extends BaseQuickAdapter<NewWikiInfoBean, BaseViewHolder> {



    public WikiNewinfoAdapter(@Nullable List<NewWikiInfoBean> data) {
        super(R.layout.item_wiki_home_new_wiki_info, data);

    }



    @Override
    protected void convert(BaseViewHolder helper, NewWikiInfoBean item) {
        if (item == null) {
            return;
        }

        TextView tvNum = helper.getView(R.id.tv_number);

        helper.setText(R.id.tv_content, item.getName());

        int position = helper.getAdapterPosition();

        // Positions 0 to 2, shown as 1 to 3, get the red number color. Position 3 onward, shown as
        // 4 and up, gets grey.
        if (position <= 2) {
            tvNum.setTextColor(mContext.getResources().getColor(R.color.red_FF6D6D));
        } else {
            tvNum.setTextColor(mContext.getResources().getColor(R.color.grey_eaeaea));
        }

        // The number shown is the position plus one, so position 0 reads "1".
        tvNum.setText((helper.getAdapterPosition() + 1) + "");
    }
}
