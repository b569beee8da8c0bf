/*
 * Shows one row per area or business district with its name, this month's price and the
 * month-on-month rate. The adapter keeps its own copy of the prices given at construction, and
 * clearData is the only way to change that copy afterwards. The rate arrives as text and parseRate
 * turns it into a number. The sign of that number chooses the arrow, the colour and the text.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.queryPrice.AreaOrBusinessPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 查房价：城市下各区域（或区域下各商圈）的本月均价与环比涨跌
 */
public class ShowAreasPriceAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<AreaOrBusinessPrice> prices = new ArrayList<>();

    /**
     * Copies the given list, so later changes to the caller's list are not seen; null yields an
     * empty adapter.
     */
    public ShowAreasPriceAdapter(Context context, List<AreaOrBusinessPrice> areaPrices) {
        mContext = context;
        if (areaPrices != null) {
            prices.addAll(areaPrices);
        }
    }

    public void clearData() {
        prices.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return prices.size();
    }

    @Override
    public AreaOrBusinessPrice getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_query_cityprice, parent, false);
        }
        AreaOrBusinessPrice price = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(price.getAreaName());
        String monthPrice = price.getCurrentMonthPrice();
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(TextUtils.isEmpty(monthPrice) ? "暂无数据" : monthPrice);
        // For "-2.35%" parseRate gives -2.35, which shows the down arrow, price_green and 2.35%. A
        // rate of zero shows grey 0.00% with no arrow.
        float rate = parseRate(price.getMonthRate());
        ImageView arrow = convertView.findViewById(R.id.iv_price_arrow);
        TextView tvRatio = convertView.findViewById(R.id.tv_ratio);
        if (rate == 0) {
            arrow.setVisibility(View.GONE);
            // Colour and visibility are set in both branches because the row may be recycled from
            // one with the opposite sign.
            tvRatio.setTextColor(mContext.getResources().getColor(R.color.grey_888888));
            tvRatio.setText("0.00%");
        } else {
            arrow.setVisibility(View.VISIBLE);
            arrow.setImageResource(rate > 0 ? R.drawable.icon_price_up : R.drawable.icon_price_down);
            tvRatio.setTextColor(mContext.getResources().getColor(rate > 0 ? R.color.qf_yellow : R.color.price_green));
            tvRatio.setText(Math.abs(rate) + "%");
        }
        return convertView;
    }

    private static float parseRate(String rate) {
        try {
            // The percent sign and surrounding spaces are dropped before parsing. Empty or
            // non-numeric text counts as 0 and therefore shows as no change.
            return TextUtils.isEmpty(rate) ? 0 : Float.parseFloat(rate.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
