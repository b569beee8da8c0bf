/*
 * Reuses SecHomeChoiceView's grid for the home list. bindIndexConfig makes a fresh
 * MainHomeModuleView, lets the inherited addData fill it with the index entries for the given
 * bizType, then adds that holder to the adapter.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeChoiceView;
import com.valtavan.baselibrary.model.home.HouseIndexBean;

import java.util.List;

/**
 * 首页频道的特色房源 (sale or rent, by the bizType given to addData): the same grid and jumps as
 * the second-hand home's choice view.
 */
public class MainHomeChoiceView extends SecHomeChoiceView {

    public MainHomeChoiceView(Context context) {
        super(context);
    }

    /**
     * The same grid as a header of the one-page home's list (MainHomeFragment); left out when
     * there is nothing to choose.
     */
    public void bindIndexConfig(BaseQuickAdapter adapter, List<HouseIndexBean> indexConfig, String bizType) {
        // The grid goes into a separate holder, not into this view; only the holder is added to
        // the adapter.
        MainHomeModuleView holder = new MainHomeModuleView(mContext);
        addData(holder, indexConfig, bizType);
        holder.addTo(adapter);
    }
}
