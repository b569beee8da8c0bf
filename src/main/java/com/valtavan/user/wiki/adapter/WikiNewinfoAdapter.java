/*
 * Binds the newest wiki entries as a numbered list, showing each entry's name beside its rank.
 */
package com.valtavan.user.wiki.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.user.wiki.R;

import java.util.List;

public class WikiNewinfoAdapter extends BaseQuickAdapter<NewWikiInfoBean, BaseViewHolder> {
    public WikiNewinfoAdapter(@Nullable List<NewWikiInfoBean> data) {
        super(R.layout.wiki_rv_item_home_model_new_wiki_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWikiInfoBean item) {
        if (item == null) {
            return;
        }


        // The rank view is fetched once because both its colour and its text are set below.
        TextView tvNumber = helper.getView(R.id.tv_number);

        helper.setText(R.id.tv_content, item.getName());

        // The rank comes from the adapter position: positions 0 to 2 (ranks 1 to 3) are red and
        // all later ones grey, so position 3 shows "4" in grey.
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition <= 2) {
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.red_FF6D6D));
        } else {
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.grey_eaeaea));
        }
        tvNumber.setText(String.valueOf(adapterPosition + 1));

    }
}
