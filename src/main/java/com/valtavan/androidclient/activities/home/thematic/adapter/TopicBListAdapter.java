/*
 * Binds ThematicDetailListBean items into item_main_home_thematic_pattern_a rows. Its content
 * binding matches ThematicApatternAdapter, but it leaves the row's layout params and padding
 * untouched. convert resets the SecondItemView, gives it the item, and shows or hides five
 * optional description rows through setTextView.
 */
package com.valtavan.androidclient.activities.home.thematic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailListBean;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

import java.util.List;

public class TopicBListAdapter extends BaseQuickAdapter<ThematicDetailListBean,BaseViewHolder> {
    public TopicBListAdapter(@Nullable List<ThematicDetailListBean> data) {
        super(R.layout.item_main_home_thematic_pattern_a, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicDetailListBean item) {
        SecondItemView secondItemView = helper.getView(R.id.second_item_view);
        // Reset before new data because holders are reused.
        secondItemView.reset();
        secondItemView.setTheDetaiData(item);
        secondItemView.setRootBackgroundResource(com.valtavan.user.map.R.drawable.shape_bg_white_2radius);
        TextView tvTaxContent = helper.getView(R.id.tv_tax_content);
        View tvtTax = helper.getView(R.id.ll_tax);
        // An empty description hides its whole row.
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

    }

    /**
     * 有内容时显示并设置文字，否则隐藏整行
     */
    private void setTextView(View layout, TextView textView, String text) {
        // Container and text view are toggled together, so a text view hidden by an earlier bind
        // reappears when the row is shown.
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
