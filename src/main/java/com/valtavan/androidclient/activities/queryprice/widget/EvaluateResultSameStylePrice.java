/*
 * Fills the same-style price card from an evaluation result and the history that produced it, then
 * adds itself to the given container. The layout is inflated once in the constructor, through a
 * view binding attached to this view.
 */
package com.valtavan.androidclient.activities.queryprice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.qfangpalm.databinding.LayoutEvaluateResultPriceOfSameStyleBinding;
import com.valtavan.baselibrary.model.house.EvaluateResultBean;
import com.valtavan.baselibrary.model.house.EvaluateResultHistoryBean;

/**
 * 估价结果“同户型价格”：同户型的价格区间、均价，以及本次估价的房屋面积提示
 */
public class EvaluateResultSameStylePrice extends LinearLayout {

    private final LayoutEvaluateResultPriceOfSameStyleBinding binding;

    public EvaluateResultSameStylePrice(Context context) {
        super(context);
        setOrientation(VERTICAL);
        binding = LayoutEvaluateResultPriceOfSameStyleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showSameStylePrice(EvaluateResultBean result, EvaluateResultHistoryBean history, LinearLayout container) {
        if (result == null || container == null) {
            return;
        }
        binding.tvSubTitle.setText("同户型价格");
        binding.textView55.setText("价格区间");
        // Each bound is rounded on its own, so 320.4 and 356.7 give 320-357万.
        binding.tvPriceRange.setText(Math.round(result.getMinPrirce()) + "-" + Math.round(result.getMaxPrirce()) + "万");
        binding.tvUnitPrice.setText(result.getAveragePrice() > 0 ? "均价 " + Math.round(result.getAveragePrice()) + "元/㎡" : "均价 暂无数据");
        String area = history == null ? null : history.getArea();
        // The area tip appears only when the history carries an area; a null history hides it as
        // well.
        if (TextUtils.isEmpty(area)) {
            binding.tvPriceTip.setVisibility(View.GONE);
        } else {
            binding.tvPriceTip.setVisibility(View.VISIBLE);
            binding.tvPriceTip.setText("按建筑面积" + area + "㎡估算");
        }
        binding.ivRightArrow.setVisibility(View.GONE);
        // The view can be added only while it has no parent, so this method is meant to run once
        // per instance. Android throws if the view is already attached.
        container.addView(this);
    }
}
