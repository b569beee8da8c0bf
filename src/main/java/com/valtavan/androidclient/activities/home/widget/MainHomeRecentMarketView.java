/*
 * Shows the month's deal count and average price for the current city, and opens the price query
 * on tap. It needs at least two entries: the first gives the count and its description, the second
 * the average price. With fewer entries nothing is inflated or added.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.android.qfangpalm.databinding.LayoutMainhomeRecentMarketBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.queryprice.view.activity.QueryPriceActivity;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.List;

/**
 * 最近成交: the city's deals of the month (first entry: count and what it counts) and their average
 * price (second entry); a tap opens the price query.
 */
public class MainHomeRecentMarketView extends MainHomeModuleView {

    public MainHomeRecentMarketView(Context context) {
        super(context);
    }

    public void bindRecentMarket(BaseQuickAdapter adapter, List<HomeDescriptionBean> market) {
        if (market == null || market.size() < 2) {
            return;
        }
        LayoutMainhomeRecentMarketBinding binding = LayoutMainhomeRecentMarketBinding.inflate(LayoutInflater.from(getContext()), this, true);
        QFCity city = CacheManager.getCurrentCity();
        // With no cached city the name is left blank.
        binding.cityText.setText(city != null ? city.getName() : "");
        // TextHelper.valueOrDefault supplies "- -" as the fallback, so the text reads "- -套" when
        // it falls back and, for example, "120套" for a value of 120.
        binding.dealCountText.setText(TextHelper.valueOrDefault(market.get(0).getValue(), "- -") + "套");
        binding.dealCountDescText.setText(market.get(0).getDesc());
        binding.avgPriceText.setText(TextHelper.valueOrDefault(market.get(1).getValue(), "- -") + "元/㎡");
        binding.marketCondition.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), QueryPriceActivity.class)));
        addTo(adapter);
    }
}
