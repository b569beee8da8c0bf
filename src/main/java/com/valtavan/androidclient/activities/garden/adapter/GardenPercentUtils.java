/*
 * Writes price-change values into TextViews with an up or down arrow, a color and worded rise or
 * fall text. setPercentChange shows the absolute value to two places with a percent sign, and
 * hides the view when the value is zero. The two price methods pick an arrow by the sign of the
 * rate, write the price with a 万 suffix and the rate as a month-on-month rise or fall percentage,
 * and use fixed text for a zero rate. Callers supply the context and the views; nothing is kept
 * between calls.
 */
package com.valtavan.androidclient.activities.garden.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;

public class GardenPercentUtils {

    public static void setPercentChange(Context context, TextView tv, double num){
        Drawable startDrawable = null;
        Drawable EndDrawable = null;
        // Exactly zero hides the view and sets no arrow or text.
        if (num == 0){
            tv.setVisibility(View.GONE);
        }else if(num>0){
            startDrawable = ContextCompat.getDrawable(context, R.drawable.icon_neighbourhoods_list_up);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set first.
            startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
            tv.setCompoundDrawables(startDrawable, null, EndDrawable, null);
            // The sign is dropped because the arrow carries it, e.g. num -2 shows the down arrow
            // with text built from toFixedString(2, 2).
            tv.setText(TextHelper.formatValueWithZeroCheck(BigDecialUtils.toFixedString(2, Math.abs(num)), "","%", "", true));
            // Rises are red and falls green.
            tv.setTextColor(context.getResources().getColor(num > 0?R.color.red_ec5436:R.color.green_00ae66));
            tv.setVisibility(View.VISIBLE);
        }else{
            startDrawable = ContextCompat.getDrawable(context, R.drawable.icon_neighbourhoods_list_down);
            startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
            tv.setCompoundDrawables(startDrawable, null, EndDrawable, null);
            tv.setText(TextHelper.formatValueWithZeroCheck(BigDecialUtils.toFixedString(2, Math.abs(num)), "","%", "", true));
            tv.setTextColor(context.getResources().getColor(num > 0?R.color.red_ec5436:R.color.green_00ae66));
            tv.setVisibility(View.VISIBLE);
        }
    }

    public static void setMonthlyPriceChange(Context context,TextView tvChangeRate, TextView tvPrice, String price, double changeRate) {
        Drawable startDrawable = null;
        Drawable EndDrawable = null;
        if (changeRate > 0) {
            startDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_main_home_price_up);
        } else if (changeRate < 0) {
            startDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_main_home_price_down);
        } else {
            tvPrice.setText("与上月持平");
            tvPrice.setTextSize(20);
            tvChangeRate.setText("比上月涨0.00%");
        }
        // Reached only for a nonzero rate, e.g. -1.2 gives the down arrow and rate text built from
        // 1.2 with the month-fall prefix and a % suffix.
        if (startDrawable!=null){
            startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(startDrawable, null, EndDrawable, null);
            tvPrice.setText(FormatUtil.formatWithUnit(price,null,"万"));
            tvChangeRate.setText(FormatUtil.formatNumberWithAffix(Math.abs(changeRate),null,"","比上月"+(changeRate > 0?"涨":"跌"),"%",null));
        }
    }

    public static void setPriceChange(Context context,TextView tvChangeRate, TextView tvPrice, String price, double changeRate) {
        Drawable startDrawable = null;
        Drawable EndDrawable = null;
        if (changeRate > 0) {
            startDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_main_home_price_up);
        } else if (changeRate < 0) {
            startDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_main_home_price_down);
        } else {
            tvChangeRate.setText("与上月持平");
            // For a zero rate the price view is hidden instead of showing a price.
            tvPrice.setVisibility(View.GONE);

        }
        if (startDrawable!=null){
            startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(startDrawable, null, EndDrawable, null);
            // Unlike setMonthlyPriceChange, the price text also carries a rise or fall word, and
            // its color follows the sign.
            tvPrice.setText(FormatUtil.formatTextWithAffix(price,null,"万",changeRate > 0?"上涨":"下跌","",null));
            tvPrice.setTextColor(changeRate > 0 ? context.getResources().getColor(R.color.red_ec5436):context.getResources().getColor(R.color.green_36b98c));
            tvChangeRate.setText(FormatUtil.formatNumberWithAffix(Math.abs(changeRate),null,"","比上月"+(changeRate > 0?"涨":"跌"),"%",null));

        }
    }
}
