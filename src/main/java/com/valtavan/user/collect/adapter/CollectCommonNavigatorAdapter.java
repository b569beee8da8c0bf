/*
 * Builds the tab strip for a magicindicator CommonNavigator from a list of BaseHouseTypeBean. Each
 * tab shows the bean's desc, and tapping it moves the linked ViewPager2 to the same index. A
 * yellow line indicator marks the selected tab. The tab order therefore has to match the order of
 * the pages in the pager.
 */
package com.valtavan.user.collect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.widget.magicindicator.CustomSimpleTextPagerTitle;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CollectCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private List<BaseHouseTypeBean> houseTypes;
    private Context context;
    private ViewPager2 viewPager;

    public CollectCommonNavigatorAdapter(Context context, List<BaseHouseTypeBean> houseTypes, ViewPager2 viewPager) {
        this.houseTypes = houseTypes;
        this.context = context;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs instead of throwing.
        return houseTypes == null ? 0 : houseTypes.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomSimpleTextPagerTitle simplePagerTitleView = new CustomSimpleTextPagerTitle(context);
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.grey_7c7c7c));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.black_33333));

        // A null bean or an empty desc leaves the tab without text, but the tab is still created
        // and clickable.
        BaseHouseTypeBean houseTypeBean = houseTypes.get(index);
        if (houseTypeBean != null) {
            String houseTypeCnName = houseTypeBean.getDesc();
            if (!TextUtils.isEmpty(houseTypeCnName))
                simplePagerTitleView.setText(houseTypeCnName);
        }
        // Sets a text colour directly after the normal and selected colours above, using this
        // module's black_33333 resource rather than the base library's.
        simplePagerTitleView.setTextColor(ContextCompat.getColor(context, com.valtavan.user.collect.R.color.black_33333));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab index i selects pager page i, so both must be built from the same ordered
                // list.
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Uses indicator mode 2. Width 16, radius 3 and height 3 pass through ConvertUtils.a
        // before they are applied.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineWidth(ConvertUtils.a(16.0f));
        indicator.setColors(ContextCompat.getColor(context, com.valtavan.user.collect.R.color.yellow_FFB200));
        indicator.setRoundRadius(ConvertUtils.a(3.0f));
        indicator.setLineHeight(ConvertUtils.a(3.0f));
        return indicator;
    }
}
