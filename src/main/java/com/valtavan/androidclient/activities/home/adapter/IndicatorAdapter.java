/*
 * Binds home menu entries into fixed-width cells: each cell gets its icon from MenuUtil by the
 * menu key, its description text, and an optional subtitle styled with a FakeBoldSpan. Binding a
 * calculator entry also stores its URL in shared preferences, so that side effect runs whenever
 * such a row is bound.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.home.view.adapter.MenuUtil;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.androidclient.utils.FakeBoldSpan;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import java.util.List;

public class IndicatorAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {
    /**
     * Width in pixels forced onto every cell, passed in by whoever creates the adapter.
     */
    private final int itemWidth;


    public IndicatorAdapter(@Nullable List<Menu> data, int itemWidth) {
        super(R.layout.item_city_menu_sub, data);
        this.itemWidth=itemWidth;

    }

    @Override
    protected void convert(BaseViewHolder helper, Menu item) {

        // Writes into the row's existing layout params instead of replacing them, so margins from
        // the layout file stay.
        helper.itemView.getLayoutParams().width=itemWidth;

        final ImageView iv_menu = helper.getView(R.id.iv_menu);

        TextView tv_city_menu = helper.getView(R.id.tv_city_menu);

        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        iv_menu.setImageResource(MenuUtil.getMenuIcon(item.getKey()));
        tv_city_menu.setText(item.getDesc());


        // Empty URLs are skipped so a stored calculator URL is not overwritten with nothing.
        if (HomeMenuEnum.CALCULATOR.name().equals(item.getKey()) && !TextUtils.isEmpty(item.getUrl())) {
            MySharedPreferences.saveString(mContext, MySharedPreferences.PreferenceKeys.calculatorUrl, item.getUrl());
        }

        if (!TextUtils.isEmpty(item.getSubTitle())) {
            tvSubTitle.setVisibility(View.VISIBLE);
            Spanny spanny = new Spanny().append(item.getSubTitle(), new FakeBoldSpan(ConvertUtils.a(0.2f)));
            tvSubTitle.setText(spanny);
        }else {
            tvSubTitle.setVisibility(View.GONE);
        }


    }




}
