/*
 * Shows a garden's price estimate for one listing, for sale or for rent, with two tabs of listings
 * below it. bindData takes the bean and the biz type and fills the price block through
 * fillPriceInfo and the two span builders. It then rebuilds the tab pager: the deal list and the
 * on-sale or for-rent list go into an ordered map keyed by tab title, and each entry becomes a
 * PropertyDetailFragment with its list and type in the arguments. MyFragmentAdapter serves those
 * fragments, with titles taken from pageTitles at the same index. Any exception during binding
 * hides the whole view.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.property.widget.PropertyDetailFragment;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.entrust.SuggestPriceofGardenBean;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 建议价格之小区估价
 */
public class SuggestPriceOfGardenView extends BaseView {

    @BindView(com.android.qfangpalm.R.id.ll_garden_info)
    LinearLayout llGardenInfo;
    @BindView(R.id.tv_garden_name)
    TextView tvGardenName;
    @BindView(com.android.qfangpalm.R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(com.android.qfangpalm.R.id.tv_valtavan_price)
    TextView tvValtavanPrice;
    @BindView(com.android.qfangpalm.R.id.tv_suggest_price)
    TextView tvSuggestPrice;
    @BindView(com.android.qfangpalm.R.id.tv_title_suggest_price)
    TextView tvTitleSuggestPrice;
    @BindView(com.android.qfangpalm.R.id.tv_title_price)
    TextView tvTitlePrice;
    @BindView(com.android.qfangpalm.R.id.viewpager)
    ViewPager viewPager;
    @BindView(com.android.qfangpalm.R.id.tablayout)
    TabLayout tabLayout;

    private MyFragmentAdapter pagerAdapter;

    /**
     * Resolved during ButterKnife binding; every span built below uses it as the text color.
     */
    @BindColor(R.color.black)
    int black;

    /**
     * viewpager数据源
     * 0 索引  成交
     * 1 索引  出售
     */
    private String[] tabTitles = {"本小区成交", "本小区在售"};
    /**
     * Parallel to pageTitles: entry i is the fragment for tab i, and buildFragments fills both
     * together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();

    public SuggestPriceOfGardenView(Context context) {
        super(context);
        // The context must be a FragmentActivity or this cast throws; its fragment manager hosts
        // the tab pages.
        hostActivity = (FragmentActivity) context;
    }

    public SuggestPriceOfGardenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hostActivity = (FragmentActivity) context;
    }

    public SuggestPriceOfGardenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostActivity = (FragmentActivity) context;
    }

    private FragmentActivity hostActivity;

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.qf_layout_suggest_price_garden;
    }

    /**
     * viewpaer数据源  TabLayout 索引
     */
    private LinkedHashMap<String, ArrayList> tabDataMap = new LinkedHashMap<>();

    /**
     * 租售类型
     */
    private String requestType;

    @Override
    protected void initView() {
        //butterknife
        ButterKnife.bind(this);

    }

    private void fillPriceInfo(SuggestPriceofGardenBean data, String bizType) {
        boolean isSale = "SALE".equalsIgnoreCase(bizType);
        // The block is shown when either estimate limit is positive; when both are zero or below
        // it is hidden and the texts are not updated.
        if (data.getEvaluateTotalPriceLowerLimit() > 0 || data.getEvaluateTotalPriceUpperLimit() > 0) {
            llGardenInfo.setVisibility(VISIBLE);
            tvGardenName.setText(data.getGardenName());
            tvPriceTip.setText(isSale ? "建议售价=成交均价 *面积" : "建议租金=小区平均租金*面积");
            tvTitleSuggestPrice.setText(isSale ? "本房源建议售价" : "本房源建议租金");
            tvTitlePrice.setText(isSale ? "本小区" + data.getPriceMonth() + "月参考均价" : "小区平均租金");
            //设置租房/销售 各个类型价格
            tvValtavanPrice.setText(buildUnitPriceText(data.getValtavanPrice(), data.getRentCurrentPrice(), isSale));
            tvSuggestPrice.setText(buildPriceRangeText(data.getEvaluateTotalPriceLowerLimit(), data.getEvaluateTotalPriceUpperLimit(), isSale));

        } else {
            llGardenInfo.setVisibility(GONE);
        }
    }

    private Spanny buildUnitPriceText(int price, int rentCurrentPrice, boolean isSale) {
        // Sale shows the unit price and rent shows the current rent price; e.g. sale with 52000
        // gives "52000元/㎡", and rent with 80 gives "80元/㎡/月".
        price = isSale ? price : rentCurrentPrice;
        String type = isSale ? "元/㎡" : "元/㎡/月";
        Spanny spanny = new Spanny()
                .append(String.valueOf(price), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(black), new AbsoluteSizeSpan(ConvertUtils.dp2px(18.0F)));
        if (price > 0) {
            spanny.append(type, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(black), new AbsoluteSizeSpan(ConvertUtils.dp2px(16.0F)));
        } else {
            spanny = new Spanny()
                    .append("- -", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(black), new AbsoluteSizeSpan(ConvertUtils.dp2px(20.0F)));
        }
        return spanny;
    }

    private Spanny buildPriceRangeText(int left, int right, boolean isSale) {
        Spanny spanny = new Spanny();
        String type = isSale ? "万" : "元/月";
        // Each bound appears only if positive, "~" is added only when a lower bound is already
        // there, and the unit follows only the upper bound. For sale, 300 and 350 give "300~350万",
        // 0 and 350 give "350万", 300 and 0 give "300" with no unit, and both zero give empty text.
        if (left > 0) {
            spanny.append(String.valueOf(left), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(black), new AbsoluteSizeSpan(ConvertUtils.dp2px(18.0F)));
        }
        if (right > 0) {
            if (!TextUtils.isEmpty(spanny.toString())) {
                spanny.append("~", new StyleSpan(Typeface.NORMAL), new ForegroundColorSpan(black), new AbsoluteSizeSpan(ConvertUtils.dp2px(12.0F)));
            }
            spanny.append(String.valueOf(right), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(black), new AbsoluteSizeSpan(ConvertUtils.dp2px(18.0F)))
                    .append(type, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(black), new AbsoluteSizeSpan(ConvertUtils.dp2px(16.0F)));
        }
        return spanny;
    }

    public void bindData(SuggestPriceofGardenBean data,String bizType) {
        // Stored before the null check, so a null bean still changes the type that the next
        // fragment build reads, but nothing on screen changes.
        requestType = bizType;
        if (data == null) {
            return;
        }
        try {
            // Only the exact "RENT" gives the second tab the rent title; any other value, null
            // included, gives the sale title. This must run before setViewpagerData, which keys
            // the map with these titles.
            if ("RENT".equals(bizType)) {
                tabTitles[1]="本小区在租";
            }else{
                tabTitles[1]="本小区在售";
            }
            fillPriceInfo(data, bizType);
            setViewpagerData(data);
        } catch (Exception e) {
            e.printStackTrace();
            setVisibility(GONE);
        }
    }

    /**
     * 设置viewpager 数据源
     */
    private void setViewpagerData(SuggestPriceofGardenBean data) {
        ArrayList<SecondhandDetailBean> gardenListBeen = data.getGardenRoomList();
        ArrayList<DealHistoryDetailBean> dealListBeen = data.getTransactionRoomList();
        // A new adapter is built on each bind and set on the pager below.
        pagerAdapter = new MyFragmentAdapter(hostActivity.getSupportFragmentManager());
        tabDataMap.clear();
        fragments.clear();
        pageTitles.clear();
        // Insertion order fixes the tab order: deals first at index 0, listings second.
        tabDataMap.put(tabTitles[0], dealListBeen);
        tabDataMap.put(tabTitles[1], gardenListBeen);


        // fragments and pageTitles are cleared above, so calling bindData again rebuilds them
        // from the two map entries.
        buildFragments();

        // setData must come before setAdapter, because getCount reads fragmentList, which is null
        // until it is set.
        pagerAdapter.setData(fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their labels from the adapter's getPageTitle, which reads pageTitles.
        tabLayout.setupWithViewPager(viewPager);
    }

    //组装数据源
    private void buildFragments() {
        int index = 0;
        for (Map.Entry<String, ArrayList> entry : tabDataMap.entrySet()) {
            String title = entry.getKey();

            ArrayList value = entry.getValue();
            pageTitles.add(title);
            Bundle args = new Bundle();
            //根据标题区分租房或售房
            if (tabTitles[1].equals(title)) {
                if ("SALE".equals(requestType)) {
                    args.putSerializable("HOUSETYPE_ENUM", HomeMenuEnum.SALE);
                } else {
                    args.putSerializable("HOUSETYPE_ENUM", HomeMenuEnum.RENT);
                }
            } else if (tabTitles[0].equals(title)) {
                args.putSerializable("HOUSETYPE_ENUM", HomeMenuEnum.TRANSACTION);
            }
            args.putSerializable("list_data", value);
            // index counts entries in map order, so the deal fragment gets 0 and the listing
            // fragment gets 1.
            args.putSerializable("fragemtn_id", index);
            args.putString("bizType", requestType);

            // Fragment.instantiate creates the fragment by class name and attaches args as its
            // arguments.
            PropertyDetailFragment fragment = (PropertyDetailFragment) Fragment.instantiate(mContext, PropertyDetailFragment.class.getName(), args);
            fragments.add(fragment);
            index++;
        }
    }

    /**
     * 判断集合为空
     */
    private <T> boolean isListEmpty(ArrayList<T> list) {
        return list == null || list.isEmpty();
    }

    //内部adapter
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer view's pageTitles, which buildFragments fills in the same order as
            // the fragments.
            return pageTitles.get(position);
        }

        /**
         * Keeps the caller's list itself rather than a copy, so the adapter sees later changes
         * made to that list.
         */
        public void setData(List<Fragment> list) {
            this.fragmentList = list;
        }
    }
}
