/*
 * Renders a list of MultiItemEntity rows in two layouts: view type 1 shows a MoreInfoModeBean
 * section title, and view type 2 shows a MoreInfoItemBean "title: content" row. The constructor
 * registers both types. convert casts each item to the bean that belongs to its view type, so
 * every item must report the item type matching its class, or the cast fails.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valtavan.baselibrary.model.base.moreinfo.MoreInfoModeBean;
import com.valtavan.user.map.R;

import java.util.List;

/**
 * 基本信息-更多 列表适配器
 */
public class BaseInfoMoreAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public BaseInfoMoreAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_base_info_more_title);
        addItemType(2, R.layout.item_base_info_more_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A null item binds nothing, so the recycled view keeps whatever it showed before.
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 1:
                MoreInfoModeBean moreInfoModeBean = (MoreInfoModeBean) item;
                TextView key = helper.getView(R.id.tv_title);
                key.setText(moreInfoModeBean.getTitle());
                break;
            case 2:
                MoreInfoModeBean.MoreInfoItemBean moreInfoItemBean = (MoreInfoModeBean.MoreInfoItemBean) item;
                TextView titleTv = helper.getView(R.id.tv_title);
                TextView contentTv = helper.getView(R.id.tv_content);
                // A colon is appended to the title, so a title X is shown as "X:".
                titleTv.setText(moreInfoItemBean.getTitle() + ":");
                contentTv.setText(moreInfoItemBean.getContent());
                // Only a row titled exactly 预算 shows the arrow and yellow content text. Every
                // other row hides the arrow and resets the colour, which is needed because a
                // recycled view may still carry the yellow from an earlier budget row.
                if ("预算".equals(moreInfoItemBean.getTitle())) {
                    helper.setVisible(com.valtavan.user.deal.R.id.iv_arrow, true);
                    contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_FFB200));
                } else {
                    helper.setVisible(com.valtavan.user.deal.R.id.iv_arrow, false);
                    contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_33333));
                }
                break;
        }
    }
}
