/*
 * Builds the nearby-estate module from the first entry of the list it is given, filling the map
 * layout into this view and adding this view to the home adapter. The estate part opens
 * QFGardenDetailActivity for that estate, and the location part opens the map search through
 * MapUtil.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.android.qfangpalm.databinding.LayoutMainHomeMapBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.pojo.home.HomeMapNearGardensBean;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.List;

/**
 * 附近楼盘: the estate nearest to the user (name and average price); a tap on it opens the estate,
 * a tap on the map part opens the map search.
 */
public class MainHomeMapView extends MainHomeModuleView {

    public MainHomeMapView(Context context) {
        super(context);
    }

    public void bindNearGardens(BaseQuickAdapter adapter, List<HomeMapNearGardensBean> gardens) {
        // A null or empty list adds no module.
        if (gardens == null || gardens.isEmpty()) {
            return;
        }
        // Only the first garden is shown and the rest are ignored. It is final so both click
        // lambdas use the estate shown at bind time.
        final HomeMapNearGardensBean garden = gardens.get(0);
        LayoutMainHomeMapBinding binding = LayoutMainHomeMapBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The data is already in hand when this runs, so the loading bar is hidden at once.
        binding.loadingBar.setVisibility(View.GONE);
        binding.gardenNameText.setText(garden.getName());
        // The unit is appended to whatever valueOrDefault returns, so with the fallback the text
        // reads "- -元/㎡".
        binding.priceCountText.setText(TextHelper.valueOrDefault(garden.getPrice(), "- -") + "元/㎡");
        binding.gardenLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), QFGardenDetailActivity.class);
            // The estate id goes into the Intent under the "loupanId" key.
            intent.putExtra("loupanId", garden.getId());
            getContext().startActivity(intent);
        });
        binding.currentLocationLayout.setOnClickListener(v -> MapUtil.openMapHouse(getContext()));
        addTo(adapter);
    }
}
