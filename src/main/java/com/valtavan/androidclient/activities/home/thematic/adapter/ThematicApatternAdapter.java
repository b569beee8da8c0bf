/*
 * Binds ThematicDetailListBean items into item_main_home_thematic_pattern_a rows. convert hands
 * the item to the SecondItemView for the main listing content. It then shows or hides five
 * description rows (tax, school, park, highlight, traffic) through setTextView. Finally it sizes
 * the whole row: full width, wrapped height, side margins, and a larger top padding for the first
 * position.
 */
package com.valtavan.androidclient.activities.home.thematic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailListBean;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

import java.util.List;

public class ThematicApatternAdapter extends BaseQuickAdapter<ThematicDetailListBean,BaseViewHolder> {
    public ThematicApatternAdapter(@Nullable List<ThematicDetailListBean> data) {
        super(R.layout.item_main_home_thematic_pattern_a, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicDetailListBean item) {
        SecondItemView secondItemView = helper.getView(R.id.second_item_view);
        // The holder is reused, so the view is reset before the new item is set on it.
        secondItemView.reset();
        secondItemView.setTheDetaiData(item);
        secondItemView.setRootBackgroundResource(com.valtavan.user.map.R.drawable.shape_bg_white_2radius);
        TextView tvTaxContent = helper.getView(R.id.tv_tax_content);
        View tvtTax = helper.getView(R.id.ll_tax);
        // Each row is hidden entirely when its text is empty.
        setTextView(tvtTax, tvTaxContent, item.getTaxDesc());//满五唯一

        TextView tvSchoolContent = helper.getView(R.id.tv_school_content);
        View tvSchool = helper.getView(R.id.ll_school);
        setTextView(tvSchool, tvSchoolContent, item.getSchoolDesc());//学位名称

        TextView tvParkContent = helper.getView(R.id.tv_park_content);
        View tvPark= helper.getView(R.id.ll_park);
        setTextView(tvPark, tvParkContent, item.getParkDesc());

        TextView tvLightContent = helper.getView(R.id.tv_light_content);
        View tvLight = helper.getView(R.id.ll_light);
        setTextView(tvLight, tvLightContent, item.getRecommend());//亮点

        TextView tvTrafficContent = helper.getView(R.id.tv_traffic_content);
        View tvTraffic = helper.getView(R.id.ll_traffic);
        setTextView(tvTraffic, tvTrafficContent, item.getTrafficDesc());//交通

        //设置view的宽高
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both side margins use ConvertUtils.a(12.0F). The new params replace whatever the item
        // view had before.
        layoutParams.leftMargin = ConvertUtils.a(12.0F);
        layoutParams.rightMargin = ConvertUtils.a(12.0F);
        // Only adapter position 0 gets ConvertUtils.a(20.0F) as its top padding and every other
        // position gets ConvertUtils.a(4.0F). Because padding is rewritten on each bind, a reused
        // view never keeps the wrong one.
        if(helper.getAdapterPosition() == 0){
            helper.itemView.setPadding(0, ConvertUtils.a(20.0F),0,0);
        }else{
            helper.itemView.setPadding(0, ConvertUtils.a(4.0F),0,0);
        }

        // Applied on every bind with a freshly built params object.
        helper.itemView.setLayoutParams(layoutParams);
    }

    /**
     * 有内容时显示并设置文字，否则隐藏整行
     */
    private void setTextView(View layout, TextView textView, String text) {
        // Container and text view are toggled together, so a text view hidden by an earlier bind
        // comes back when the row is shown.
        if (!TextUtils.isEmpty(text)) {
            layout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            layout.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }

}
