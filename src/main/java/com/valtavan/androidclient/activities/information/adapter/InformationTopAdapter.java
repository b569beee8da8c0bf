/*
 * Binds the top list of push-message categories; each row shows a title, an unread count badge and
 * an icon chosen from the item's room type. Null items are skipped.
 */
package com.valtavan.androidclient.activities.information.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;

import java.util.List;

public class InformationTopAdapter extends BaseQuickAdapter<PushInfoBean, BaseViewHolder> {

    public InformationTopAdapter(@Nullable List<PushInfoBean> data) {
        super(R.layout.layout_item_information_top, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PushInfoBean item) {
        if (item == null) {
            return;
        }
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        TextView tvUnreadState = holder.getView(R.id.tv_unread_count);
        // The badge shows the exact count, with no cap, and only when it is above zero; zero or a
        // negative value hides it.
        if (item.getUnCount() > 0) {
            tvUnreadState.setText(String.valueOf(item.getUnCount()));
            tvUnreadState.setVisibility(View.VISIBLE);
        } else {
            tvUnreadState.setVisibility(View.GONE);
        }
        ImageView ivInformation = holder.getView(R.id.iv_information);
        // The emptiness check also guards against null, which a String switch would throw on. Any
        // value other than the four listed leaves the ImageView as it was.
        if (!TextUtils.isEmpty(item.getRoomType())) {
            switch (item.getRoomType()) {
                case "SALE":
                    ivInformation.setImageResource(R.mipmap.icon_information_second);
                    break;
                case "NEWHOUSE":
                    ivInformation.setImageResource(R.mipmap.icon_information_newhouse);
                    break;
                case "SERVICE":
                    ivInformation.setImageResource(R.mipmap.icon_information_service);
                    break;
                case "VALTAVAN":
                    ivInformation.setImageResource(R.mipmap.icon_information_valtavan);
                    break;
            }
        }
    }
}
