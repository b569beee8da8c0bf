/*
 * Builds the header block of a community detail screen: a swipeable picture pager with a page
 * counter, and below it an inflated content layout. That layout shows region, name, unit price,
 * price change, listed price, address, metro label and the deal, sale and rent counts.
 * fillGardenView is the public entry point. It puts this view into the caller's container through
 * setPictures or addEmptyImageView, fills the inflated content, and finally swaps that content
 * into llTopContainer. The views field is shared between setPictures and the page-change listener
 * that initView installs, which reads its size to render the counter. initView must run before any
 * fill, because the bound views are null until ButterKnife.bind has run.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.garden;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.dd.ShadowLayout;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryRecyclerViewActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.ImagePagerAdapter;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class GardenDetailTopView extends BaseView {

    private static final String TAG = "GardenDetailTopView";
    @BindView(R.id.guidePages)
    ViewPager viewPager;
    @BindView(R.id.tvPicCount)
    TextView tvPicCount;
    @BindView(R.id.ll_top_container)
    ShadowLayout llTopContainer;
    /**
     * Pictures last passed to setPictures, which may be null or empty; the page listener uses its
     * size as the counter's total, and addEmptyImageView leaves it untouched.
     */
    private List<PicturesBean> views;
    /**
     * Placeholder shown in the price field when the current price is 0.
     */
    private String mNoData = "- -";
    private ImagePagerAdapter imagePagerAdapter;

    public GardenDetailTopView(Context mContext) {
        super(mContext);
    }

    /**
     * Shows a single blank page as the picture placeholder: the container loses everything it
     * held, the counter is hidden, and this view becomes the container's only child. The local
     * list shadows the views field, so the field keeps its previous value.
     */
    private void addEmptyImageView(ViewGroup layout) {
        layout.removeAllViews();
        tvPicCount.setVisibility(View.GONE);
        List<PicturesBean> views = new ArrayList<>();
        views.add(new PicturesBean());
        imagePagerAdapter = new ImagePagerAdapter(mContext, views);
        viewPager.setAdapter(imagePagerAdapter);
        layout.addView(this);
    }

    /**
     * Replaces whatever content the shadow container held, so filling again swaps the content
     * rather than stacking a second copy.
     */
    private void addTopContainer(View view) {
        llTopContainer.removeAllViews();
        llTopContainer.addView(view);
    }

    private void initListener() {
        // Only page selection is handled here; it keeps the counter in step with the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with 5 pictures, selecting page index 2 shows "3/5", since positions
                // start at zero.
                if (views != null && views.size() > 0) {
                    tvPicCount.setText(new StringBuffer().append(position + 1).append("/").append(views.size()));
                } else {
                    tvPicCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置成交量
     */
    private void setGardenDealCount(final GardenDetailBean gardenDetailBean, View view) {
        // Each row gets a count. A nonzero count also gets a click-through and a right arrow,
        // while a zero count shows "0套" with neither. A count of "0" and an empty string are
        // treated alike.
        View vDivider = view.findViewById(R.id.view_line);
        View llHouseAndDealData = view.findViewById(R.id.ll_house_and_deal_data);
        View llLatestDealCount = view.findViewById(R.id.ll_latest_deal_count);
        TextView tvLatestDealCount = view.findViewById(R.id.tv_latest_deal_count);
        View llSaleCount = view.findViewById(R.id.ll_sale_count);
        TextView tvSaleCount = view.findViewById(R.id.tv_sale_count);
        View llRentCount = view.findViewById(R.id.ll_rent_count);
        TextView tvRentRount = view.findViewById(R.id.tv_rent_count);

        String MonthBargain;
        String SaleRoomCount;
        String RentRoomCount;

        MonthBargain = gardenDetailBean.getMonthBargain();
        SaleRoomCount = String.valueOf(gardenDetailBean.getSaleRoomCount());
        RentRoomCount = String.valueOf(gardenDetailBean.getRentRoomCount());

        // When all three counts are zero or empty, the whole data block is dropped. The divider is
        // made INVISIBLE rather than GONE, so it still takes its space in the layout.
        if (((TextUtils.isEmpty(MonthBargain) || "0".equals(MonthBargain))
                && (TextUtils.isEmpty(SaleRoomCount) || "0".equals(SaleRoomCount))
                && (TextUtils.isEmpty(RentRoomCount) || "0".equals(RentRoomCount)))) {
            vDivider.setVisibility(View.INVISIBLE);
            llHouseAndDealData.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(MonthBargain) && !"0".equals(MonthBargain)) {
            // Opens the deal history for this community, passing the GARDEN search type along with
            // its id and name.
            llLatestDealCount.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, QFDealHistoryRecyclerViewActivity.class);
                intent.putExtra("object", SearchTypeEnum.GARDEN);
                intent.putExtra("id", gardenDetailBean.getId());
                intent.putExtra("name", gardenDetailBean.getName());
                mContext.startActivity(intent);
            });
            tvLatestDealCount.setText(TextHelper.formatWithSuffixOrDefault(MonthBargain, "0", "套"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right_glide_arrow);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; a freshly loaded drawable has empty bounds and would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLatestDealCount.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvLatestDealCount.setText("0套");
        }

        if (!TextUtils.isEmpty(SaleRoomCount) && !"0".equals(SaleRoomCount)) {
            llSaleCount.setOnClickListener(v -> startHouseListActivity(gardenDetailBean, "SALE"));
            tvSaleCount.setText(TextHelper.formatWithSuffixOrDefault(SaleRoomCount, "0", "套"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right_glide_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSaleCount.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvSaleCount.setText("0套");
        }

        if (!TextUtils.isEmpty(RentRoomCount) && !"0".equals(RentRoomCount)) {
            llRentCount.setOnClickListener(v -> startHouseListActivity(gardenDetailBean, "RENT"));
            tvRentRount.setText(TextHelper.formatWithSuffixOrDefault(RentRoomCount, "0", "套"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right_glide_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRentRount.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvRentRount.setText("0套");
        }

    }

    /**
     * Colors the price by the sign of the already rounded change. A value of 0 keeps the neutral
     * color and hides the change label; a positive value uses red with an up icon, a negative
     * value green with a down icon. The label shows only the magnitude: -1.5 is passed on as "1.5"
     * with a "%" suffix, and the direction is carried by color and icon.
     */
    private void setGardenPriceUpDown(double priceUpDownString, TextView tvPrice, TextView tvPriceUpDown) {
        if (priceUpDownString == 0) {
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.black_33333));
            tvPriceUpDown.setVisibility(View.GONE);
        } else {
            tvPrice.setTextColor(priceUpDownString > 0 ? mContext.getResources().getColor(R.color.red_FF6D6D) : mContext.getResources().getColor(R.color.green_36b98c));
            tvPriceUpDown.setText(priceUpDownString > 0 ? TextHelper.formatWithSuffix(String.valueOf(priceUpDownString),
                    "%") : TextHelper.formatWithSuffix(String.valueOf(Math.abs(priceUpDownString)), "%"));
            tvPriceUpDown.setTextColor(priceUpDownString > 0 ? mContext.getResources()
                    .getColor(R.color.red_FF6D6D) : mContext.getResources().getColor(R.color.green_36b98c));
            if (priceUpDownString > 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_price_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPriceUpDown.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_price_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPriceUpDown.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * A single picture needs no counter. Otherwise the counter starts at "1/n" for the first page,
     * and later pages are updated by the listener from initListener.
     */
    private void setPictureCountText(int picNum) {
        if (picNum == 1) {
            tvPicCount.setVisibility(View.GONE);
        } else {
            tvPicCount.setVisibility(View.VISIBLE);
            tvPicCount.setText(new StringBuffer().append(1).append("/").append(picNum));
        }
    }

    /**
     * Stores pics for the page listener before the empty check, so a null or empty list still
     * replaces the previous one; in that case nothing else changes.
     */
    private void setPictures(ViewGroup layout, List<PicturesBean> pics) {
        this.views = pics;
        if (pics == null || pics.size() == 0) {
            return;
        }
        setPictureCountText(pics.size());

        imagePagerAdapter = new ImagePagerAdapter(mContext, pics);
        viewPager.setAdapter(imagePagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping back through a
        // short gallery does not recreate them.
        viewPager.setOffscreenPageLimit(3);

        // Unlike addEmptyImageView, the layout is not cleared first, so this view is appended
        // after whatever the container already holds, unless it is already in this container.
        if (getParent() != layout) {
            layout.addView(GardenDetailTopView.this);
        }
        // Clears the pager's background once real pictures are attached.
        viewPager.setBackground(null);
    }

    /**
     * Opens the house list filtered to this community; bizType is "SALE" or "RENT", depending on
     * which count row was tapped. A null bean does nothing.
     */
    private void startHouseListActivity(GardenDetailBean gardenDetail, String bizType) {
        if (gardenDetail != null) {
            Intent intent = new Intent(mContext, QFHouseRecyclerViewListActivity.class);
            intent.putExtra("bizType", bizType);
            intent.putExtra("gardenName", gardenDetail.getName());
            intent.putExtra("gardenId", gardenDetail.getId());
            intent.putExtra("className", QFGardenDetailActivity.class.getName());
            mContext.startActivity(intent);
        }
    }

    /**
     * @param gardenDetailBean 小区详情数据
     * @param infoContainer    承载本View的容器
     */
    public void fillGardenView(GardenDetailBean gardenDetailBean, LinearLayout infoContainer) {
        try {
            // Inflated without a parent; it is attached only at the end, by addTopContainer, after
            // every field has been filled.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_gardendetail_top_view_content,
                    null);
            View layoutInnerTopView = view.findViewById(R.id.layout_inner_top_view);

            TextView tvRegion = view.findViewById(R.id.tv_region);
            TextView tvTitleName = view.findViewById(R.id.tv_title_name);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvPriceUpDown = view.findViewById(R.id.tv_price_up);
            TextView tvEntrustPrice = view.findViewById(R.id.tv_entrust_price);
            TextView tvAddress = view.findViewById(R.id.tv_garden_address);
            View llayoutMetro = view.findViewById(R.id.llayout_metro);
            TextView tvMetroInfo = view.findViewById(R.id.tv_metro_info);
            LinearLayout layoutEntrustPrice = view.findViewById(R.id.layout_entrust_price);
            LinearLayout layoutAddress = view.findViewById(R.id.layout_address);

            // This step also places this view into infoContainer: addEmptyImageView clears the
            // container first, while setPictures appends to it.
            List<PicturesBean> picInfos = gardenDetailBean.getGardenPictures();
            // 图片显示区域
            if (picInfos == null || picInfos.isEmpty()) {
                // 无图片时显示占位图片
                addEmptyImageView(infoContainer);
                layoutInnerTopView.setBackgroundColor(getResources().getColor(
                        R.color.white_f5f5f5));
            } else {
                setPictures(infoContainer, picInfos);
            }
            // Builds "parent·region": parent "A" and region "B" give "A·B". A missing parent gives
            // just "B", and an empty region name after a present parent leaves "A·".
            StringBuilder builder = new StringBuilder();
            if (gardenDetailBean.getRegion() != null) {
                if (gardenDetailBean.getRegion().getParent() != null && !TextUtils.isEmpty(gardenDetailBean
                        .getRegion().getParent().getName())) {
                    builder.append(gardenDetailBean.getRegion().getParent().getName());
                    builder.append("·");
                }
                if (!TextUtils.isEmpty(gardenDetailBean.getRegion().getName())) {
                    builder.append(gardenDetailBean.getRegion().getName());
                }
            }
            tvRegion.setText(builder);
            tvTitleName.setText(TextHelper.nullToEmpty(gardenDetailBean.getName()));
            // A price of 0 shows the "- -" placeholder instead of a zero price.
            tvPrice.setText(gardenDetailBean.getCurrentPrice() != 0 ? BigDecialUtils.toFixedString(0, gardenDetailBean
                    .getCurrentPrice()) + "元/㎡" : mNoData);
            // Rounds the change to two decimals, half-up, before the zero test, so tiny values
            // count as unchanged: 0.004 becomes 0.0 and hides the label, while -0.005 becomes
            // -0.01 and shows as a fall. BigDecimal.valueOf uses the double's shortest decimal
            // string, so 1.235 rounds to 1.24.
            double priceUpDownString = BigDecimal.valueOf(gardenDetailBean.getPriceUpDown()).setScale(2, RoundingMode.HALF_UP).doubleValue();
            setGardenPriceUpDown(priceUpDownString, tvPrice, tvPriceUpDown);
            if (gardenDetailBean.getHousePrice() != 0) {
                layoutEntrustPrice.setVisibility(View.VISIBLE);
                tvEntrustPrice.setText(BigDecialUtils.toFixedString(0, gardenDetailBean.getHousePrice()) + "元/㎡");
            } else {
                // 当挂牌均价数据为空时，隐藏挂牌均价布局
                layoutEntrustPrice.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(gardenDetailBean.getAddress())) {
                layoutAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(gardenDetailBean.getAddress());
            } else {
                layoutAddress.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(gardenDetailBean.getMetroLabel())) {
                llayoutMetro.setVisibility(View.VISIBLE);
                tvMetroInfo.setText(gardenDetailBean.getMetroLabel());
            } else {
                llayoutMetro.setVisibility(View.GONE);
            }
            setGardenDealCount(gardenDetailBean, view);
            // 屏蔽时隐藏成交量与涨跌幅
            if (ShieldUtil.isShieldedCity(mContext, CacheManager.getCachedConfig())) {
                View latestDealCountView = view.findViewById(R.id.ll_latest_deal_count);
                latestDealCountView.setVisibility(View.GONE);
                tvPriceUpDown.setVisibility(View.GONE);
            }
            addTopContainer(view);
        } catch (Exception e) {
            ExceptionReportUtil.report(GardenDetailTopView.class, e);
            addEmptyImageView(infoContainer);
        }

    }

    @Override
    protected void initView() {
        // Binding must come first: initListener uses viewPager, which stays null until
        // ButterKnife.bind assigns it.
        ButterKnife.bind(this);
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gardendetail_top_view;
    }
}
