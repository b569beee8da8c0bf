/*
 * Lists HostEntity entries as rows showing the URL and an optional description, and highlights the
 * selected host. A row is highlighted when its url equals the value stored under the preference
 * key hostSetting_url, or equals Config.API_BASE_URL. Every other row is set back to white, which
 * also removes a highlight left on a recycled row.
 */
package com.valtavan.androidclient.activities.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.qfangmobile.entity.HostEntity;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.config.Config;

import java.util.List;

public class HostQuickAdapter extends BaseQuickAdapter<HostEntity, BaseViewHolder> {
    public HostQuickAdapter(List<HostEntity> data) {
        // Uses item_host_settiing as the default row layout; the other constructor accepts any
        // layout that has tv_textview and tv_desc.
        super(R.layout.item_host_settiing, data);
    }

    public HostQuickAdapter(int layoutResId, List<HostEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HostEntity item) {
        if (item == null) {
            return;
        }
        // Read from preferences for every bound row, so a change to the stored URL shows on the
        // next rebind without the adapter holding any state.
        String PreferenceUrl = MySharedPreferences.getString(mContext, "hostSetting_url");
        TextView tv = baseViewHolder.getView(R.id.tv_textview);
        // item.url must be non-null or this call throws.
        if (item.url.equals(PreferenceUrl)) {
            baseViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.qf_is_check));
        } else if (Config.API_BASE_URL.equals(item.url)) {
            baseViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.qf_is_check));

        } else {
            baseViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.white));
        }
        tv.setText(item.url);
        String desc = item.getDesc();
        // tv_desc is shown for a non-empty description and hidden otherwise, so a recycled
        // row does not keep an old description.
        if (!TextUtils.isEmpty(desc)) {
            TextView descTv = baseViewHolder.getView(R.id.tv_desc);
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(desc);
        } else {
            baseViewHolder.getView(R.id.tv_desc).setVisibility(View.GONE);
        }

    }


}
