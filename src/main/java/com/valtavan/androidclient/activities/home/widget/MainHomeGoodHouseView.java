/*
 * Builds the recommended-houses module. When there are recommendations, it inflates the choice
 * layout into this view, lists them in a vertical RecyclerView through GoodHouseRecommendAdapter
 * and adds this view to the home adapter. Tapping an item opens that item's wap URL in
 * QFWebViewActivity.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.qfangpalm.databinding.LayoutMainHomeChoiceBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.goodHouseRecommend.adapter.GoodHouseRecommendAdapter;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;

import java.util.List;

/**
 * 好房推荐: the recommended articles as the good-house list shows them; a tap opens the article.
 */
public class MainHomeGoodHouseView extends MainHomeModuleView {

    public MainHomeGoodHouseView(Context context) {
        super(context);
    }

    public void bindRecommends(BaseQuickAdapter adapter, List<GoodHouseRecommend> recommends) {
        // A null or empty list adds nothing to the adapter, so the module is left out instead of
        // showing an empty list.
        if (recommends == null || recommends.isEmpty()) {
            return;
        }
        // With attachToParent set to true, the layout becomes this view's child, so adding this
        // view to the adapter also carries the layout.
        LayoutMainHomeChoiceBinding binding = LayoutMainHomeChoiceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.titleText.setText("好房推荐");
        GoodHouseRecommendAdapter recommendAdapter = new GoodHouseRecommendAdapter(recommends);
        recommendAdapter.setOnItemClickListener((a, view, position) -> {
            GoodHouseRecommend item = (GoodHouseRecommend) a.getItem(position);
            // A null item opens nothing; otherwise the article's wap URL is sent to the web view
            // under a fixed title.
            if (item != null) {
                Intent intent = new Intent(getContext(), QFWebViewActivity.class);
                intent.putExtra("title", "推荐详情");
                intent.putExtra("url", item.getWapUrl());
                getContext().startActivity(intent);
            }
        });
        binding.choiceList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the inner list moves with the outer home list instead of
        // scrolling on its own.
        binding.choiceList.setNestedScrollingEnabled(false);
        binding.choiceList.setAdapter(recommendAdapter);
        addTo(adapter);
    }
}
