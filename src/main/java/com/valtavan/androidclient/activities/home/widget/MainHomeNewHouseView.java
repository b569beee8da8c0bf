/*
 * Shows the hot group-buy estates as a sideways list and adds it as a home-list header. The click
 * handler reads origin when a tap happens, not at bind time, so setOrigin only has to be called
 * before the user taps; if it is never called the extra is null. A null or empty list leaves the
 * view without children and out of the list.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.databinding.LayoutMainHomeChoiceBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.home.adapter.NewHouseAdapter;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.baselibrary.model.home.HotGroupBuyListBean;

import java.util.List;

/**
 * 热销团购: the estates on group buy, in a row; a tap opens the estate's new-house page (told where
 * it was opened from).
 */
public class MainHomeNewHouseView extends MainHomeModuleView {

    /**
     * Where the page was opened from, passed on to the new-house detail when an item is tapped.
     */
    private String origin;

    public MainHomeNewHouseView(Context context) {
        super(context);
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void bindGroupBuyList(BaseQuickAdapter adapter, List<HotGroupBuyListBean> groupBuys) {
        if (groupBuys == null || groupBuys.isEmpty()) {
            return;
        }
        LayoutMainHomeChoiceBinding binding = LayoutMainHomeChoiceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.titleText.setText("热销团购");
        NewHouseAdapter groupBuyAdapter = new NewHouseAdapter(groupBuys);
        groupBuyAdapter.setOnItemClickListener((a, view, position) -> {
            HotGroupBuyListBean item = (HotGroupBuyListBean) a.getItem(position);
            if (item != null) {
                Intent intent = new Intent(getContext(), QFNewHouseDetailActivity.class);
                // The estate goes under loupanId as its getGardenId value, and its city goes as
                // temp_data_source.
                intent.putExtra("loupanId", item.getGardenId());
                intent.putExtra("temp_data_source", item.getCity());
                intent.putExtra("origin", origin);
                getContext().startActivity(intent);
            }
        });
        binding.choiceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.choiceList.setAdapter(groupBuyAdapter);
        addTo(adapter);
    }
}
