/*
 * Fills the top card of an evaluation result with the house info, garden name, total price,
 * monthly change and unit price, then adds itself to the given container. The layout is inflated
 * once, through a view binding, in the constructor.
 */
package com.valtavan.androidclient.activities.queryprice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.android.qfangpalm.databinding.LayoutEvaluateResultTopBinding;
import com.valtavan.baselibrary.model.house.EvaluateResultBean;

/**
 * 估价结果顶部：房屋信息、小区名、估价总价、较上月涨跌与估价单价
 */
public class EvaluateResultTopView extends LinearLayout {

    private final LayoutEvaluateResultTopBinding binding;

    public EvaluateResultTopView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        binding = LayoutEvaluateResultTopBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showResult(EvaluateResultBean result, LinearLayout container) {
        if (result == null || container == null) {
            return;
        }
        binding.tvFormatAndAreaAndDirection.setText(result.getHouseInfo());
        binding.tvGardenName.setText(result.getName());
        binding.tvPrice.setText(TextUtils.isEmpty(result.getTotalPrice()) ? "暂无估价" : result.getTotalPrice() + "万");
        double rate = result.getLastMonthRate();
        // No change shows the flat text and clears the ratio. Otherwise the sign picks the wording
        // and the colour, red for a rise and green for a fall, so 2.4 shows 比上月上涨 and a red 2.4%.
        if (rate == 0) {
            binding.tvPriceStatus.setText("与上月持平");
            binding.tvPriceStatusRatio.setText("");
        } else {
            binding.tvPriceStatus.setText(rate > 0 ? "比上月上涨" : "比上月下降");
            binding.tvPriceStatusRatio.setText(Math.abs(rate) + "%");
            binding.tvPriceStatusRatio.setTextColor(getResources().getColor(rate > 0 ? R.color.red_FF6D6D : R.color.green_36b98c));
        }
        // The unit price is rounded to whole yuan per square metre, and zero or less shows the
        // no-data text.
        binding.tvUnitPrice.setText(result.getAveragePrice() > 0 ? "单价 " + Math.round(result.getAveragePrice()) + "元/㎡" : "单价 暂无数据");
        // Like any view, this one can be added only while it has no parent.
        container.addView(this);
    }
}
