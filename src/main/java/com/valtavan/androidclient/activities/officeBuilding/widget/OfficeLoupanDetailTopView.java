/*
 * Builds the top block of a building detail page: a picture pager with an "n/total" counter, the
 * name, a minimum rent, a price, the address and an optional metro line. bindGarden is the entry
 * point. It chooses either the real pictures or a one-page default pager, which also attaches the
 * view to the container, and then fills the text fields. The pictures field is shared with the
 * page-change listener that initView registers. If anything in bindGarden throws, the error is
 * reported and the default pager is added, but only when the view has no parent yet.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.ImagePagerAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desction:楼盘详情 最上边的轮播图
 */

public class OfficeLoupanDetailTopView extends BaseView {


    @BindView(com.valtavan.user.map.R.id.tvPicCount)
    TextView tvPicCount;
    @BindView(com.valtavan.user.map.R.id.guidePages)
    ViewPager viewPager;
    @BindView(com.valtavan.user.map.R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(com.valtavan.user.map.R.id.tv_price)
    TextView tvPrice;
    @BindView(com.valtavan.user.map.R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_metro)
    TextView tvMetro;
    @BindView(R.id.layout_metro)
    LinearLayout layout_metro;
    /**
     * Null until bindGarden builds a pager; getDrawableIndex depends on it being set.
     */
    private ImagePagerAdapter pagerAdapter;
    private String emptyValue = "- -";
    /**
     * Read by the page listener to build the counter; it stays null when only the default pager is
     * shown.
     */
    private ArrayList<PicturesBean> pictures;
    private Context context;
    /**
     * Passed to every ImagePagerAdapter; bindGarden stores it before either pager is built.
     */
    private String sourceTag;

    public OfficeLoupanDetailTopView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Calling this before bindGarden builds a pager throws NullPointerException, because
     * pagerAdapter is still null. It returns null when the adapter has no current view.
     */
    public Drawable getDrawableIndex() {
        ImageView currentView = (ImageView) pagerAdapter.getCurrentView();
        if (currentView != null) {
            return currentView.getDrawable();
        }
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The listener is added once, right after binding, so it is in place before any pager
        // exists.
        addPageChangeListener();
    }

    private void addPageChangeListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: page position 2 of 5 pictures shows "3/5". Without
                // real pictures the counter is hidden instead.
                if (pictures != null && pictures.size() > 0) {
                    tvPicCount.setText(new StringBuffer().
                            append(position + 1).
                            append("/").append(pictures.size()));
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
     * -1 means no error image is set on the adapter.
     */
    private void addDefaultPager(ViewGroup viewContainer) {
        addPager(viewContainer, -1);
    }

    public OfficeLoupanDetailTopView(Context context, QFScrollView scrollview) {
        super(context);
        this.context = context;
    }


    /**
     * A single empty PicturesBean gives the pager exactly one page, so the counter is hidden.
     */
    private void addPager(ViewGroup viewContainer, @DrawableRes int resId) {
        tvPicCount.setVisibility(View.GONE);
        ArrayList<PicturesBean> list = new ArrayList<>();
        list.add(new PicturesBean());
        pagerAdapter = new ImagePagerAdapter(context, list, sourceTag);
        if (resId != -1) {
            pagerAdapter.setErrorImageRes(resId);
        }
        viewPager.setAdapter(pagerAdapter);
        // Adds the view to the container, which is why the catch in bindGarden checks getParent
        // before calling this again.
        viewContainer.addView(this);
    }

    /**
     * A null bean throws at its first use, which leads to the catch and the default pager.
     */
    public void bindGarden(GardenDetailBean gardenDetailBean, String sourceTag, LinearLayout viewContainer, String emptyValue) {
        try {

            this.sourceTag = sourceTag;
            // The list is cast to ArrayList below; any other List type throws ClassCastException
            // and ends in the catch.
            List<PicturesBean> gardenPictures = gardenDetailBean.getGardenPictures();
            if (gardenPictures == null || gardenPictures.size() == 0) {
                addDefaultPager(viewContainer);
            } else {
                addPictures(viewContainer, (ArrayList<PicturesBean>) gardenPictures);
            }
            tvTitleName.setText(TextHelper.formatPlain(gardenDetailBean.getName()));

            // A missing price counts as no rent. Double.parseDouble throws on non-numeric text. That
            // sends the code to the catch, which adds the default pager only if the view was not
            // already added above.
            boolean emptyRent = TextUtils.isEmpty(gardenDetailBean.getOfficeRentMinUnitPrice()) || Double.parseDouble(gardenDetailBean.getOfficeRentMinUnitPrice()) == 0;
            // An empty or zero rent shows "- -"; any other value is formatted and followed by the
            // per-square-metre-per-month suffix.
            String rentPriceStr = emptyRent ? "- -" : FormatUtil.formatString(gardenDetailBean.getOfficeRentMinUnitPrice(), null) + "元/㎡·月起";
            tvRentPrice.setText(rentPriceStr);
            // The rounded value is stored in a double, so String.valueOf writes it with a decimal
            // part; for example, 5000 becomes "5000.0".
            double currentPrice = BigDecialUtils.toRoundedLong(gardenDetailBean.getCurrentPrice());
            tvPrice.setText(TextHelper.buildPriceSpanCore(context, "GARDEN", "", String.valueOf(currentPrice), 16));
            tvAddress.setText(gardenDetailBean.getAddress());
            // The metro row is shown only when the label has text and is hidden otherwise.
            if (!TextUtils.isEmpty(gardenDetailBean.getMetroLabel())) {
                layout_metro.setVisibility(View.VISIBLE);
                tvMetro.setText(gardenDetailBean.getMetroLabel());
            } else {
                layout_metro.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(OfficeLoupanDetailTopView.class, e);
            // Skipped when a pager was already added above, so the view is added to
            // viewContainer only once.
            if (getParent() == null) {
                addDefaultPager(viewContainer);
            }
        }
    }

    private void addPictures(ViewGroup viewContainer, ArrayList<PicturesBean> pictures) {
        // The field is set before the empty check, so the page listener always sees the list it
        // was given.
        this.pictures = pictures;
        if (pictures == null || pictures.size() == 0) {
            return;
        }
        updatePicCount(pictures);
        pagerAdapter = new ImagePagerAdapter(context, pictures, sourceTag);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current page loaded.
        viewPager.setOffscreenPageLimit(3);
        viewContainer.addView(this);
    }

    /**
     * With one picture the counter is hidden; with four it shows "1/4", because the pager starts
     * on the first page.
     */
    private void updatePicCount(List<PicturesBean> pictures) {
        if (pictures.size() == 1) {
            tvPicCount.setVisibility(GONE);
        } else {
            tvPicCount.setVisibility(VISIBLE);
            tvPicCount.setText(new StringBuffer().
                    append(1).
                    append("/").append(pictures.size()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_officeloupan_detail_top;
    }

}
