/*
 * Fills the top block of an office building detail screen: a picture pager with a position
 * counter, the name, a rent line, a sale price, the address and an optional metro row. After
 * initView binds the layout's views, the caller passes a GardenDetailBean and a container to
 * fillOfficeLoupanView. It builds an ImagePagerAdapter from the pictures, or from one blank
 * picture when there are none, and adds this view to the container. The page listener and the
 * counter read the shared picture list, and getDrawableIndex reads the adapter's current page.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.ImagePagerAdapter;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 楼盘详情 顶部布局, 包括: 轮播图组件, 名称, 价格(均价),
 */
public class OfficeLoupanDetailTopView extends BaseView {

    /**
     * The annotated fields below stay null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.guidePages)
    ViewPager viewPager;
    @BindView(R.id.tvPicCount)
    TextView tvPicCount;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_metro)
    TextView tvMetro;
    @BindView(R.id.layout_metro)
    LinearLayout layout_metro;

    private String className;
    /**
     * Text shown in place of the rent when no usable rent value exists.
     */
    private String mNodata = "- -";

    private Context context;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Picture list last passed to addPicturesContainer; the page listener reads its size for the
     * counter total, and it is null until pictures are added.
     */
    private ArrayList<PicturesBean> views;

    public OfficeLoupanDetailTopView(Context context) {
        super(context);
        this.context = context;
    }

    public OfficeLoupanDetailTopView(Context context, QFScrollView qfScrollView) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_officeloupan_detail_top;
    }

    @Override
    protected void initView() {
        // bind(this) searches this view for its children, so the layout must be in place before
        // initView runs, and viewPager must be bound before initListener attaches the listener.
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 2 with 5 pictures shows "3/5"; with no picture list
                // the counter is hidden instead.
                if (views != null && views.size() > 0) {
                    tvPicCount.setText(new StringBuffer().append(position + 1).append("/").append(views.size()));
                } else {
                    tvPicCount.setVisibility(GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 设置轮播图及楼盘信息
     *
     * @param detailBean
     */
    public void fillOfficeLoupanView(GardenDetailBean detailBean, String className, LinearLayout linearLayout, String isShowCustomInfo) {
        try {
            // className is stored first because both adapter paths pass it to ImagePagerAdapter.
            this.className = className;
            List<PicturesBean> pictures = detailBean.getGardenPictures();
            // add ViewPager And PicCout
            if (pictures != null && pictures.size() != 0) {
                ArrayList<PicturesBean> picturesLinkedList = (ArrayList<PicturesBean>) pictures;
                addPicturesContainer(linearLayout, picturesLinkedList);
            } else {
                addEmptyImageView(linearLayout);
            }
            // 标题title
            tvTitleName.setText(TextHelper.nullToEmpty(detailBean.getName()));

            // 租金
            if (!TextUtils.isEmpty(detailBean.getOfficeRentMinUnitPrice()) && Double.parseDouble(detailBean.getOfficeRentMinUnitPrice()) != 0) {
                tvRentPrice.setText(FormatUtil.formatPrice(detailBean.getOfficeRentMinUnitPrice(), null) + "元/㎡·月起");
            } else {
                tvRentPrice.setText(mNodata);
            }
            // 售价
            tvPrice.setText(TextHelper.buildPriceSpanCore(context,"GARDEN","",BigDecialUtils.toFixedString(0, detailBean.getCurrentPrice()), 16));

            // 地址
            tvAddress.setText(detailBean.getAddress());

            // 地铁
            if (!TextUtils.isEmpty(detailBean.getMetroLabel())) {
                // The whole metro row is shown or hidden, not just its text.
                layout_metro.setVisibility(VISIBLE);
                tvMetro.setText(detailBean.getMetroLabel());
            } else {
                layout_metro.setVisibility(GONE);
            }
        } catch (Exception e) {
            // Any failure while filling is reported and falls back to a one-page blank pager, so
            // the view still ends up in the container.
            ExceptionReportUtil.report(OfficeLoupanDetailTopView.class, e);
            addEmptyImageView(linearLayout);
        }
    }
    private void addEmptyImageView(ViewGroup linearLayout) {
        addEmptyImageView(linearLayout, -1);
    }
    private void addEmptyImageView(ViewGroup linearLayout, @DrawableRes int placeHolder) {
        tvPicCount.setVisibility(GONE);
        // A list holding one empty PicturesBean gives the pager exactly one page with no picture
        // data.
        ArrayList<PicturesBean> emptyList = new ArrayList<>();
        PicturesBean picturesBean = new PicturesBean();
        emptyList.add(picturesBean);
        imagePagerAdapter = new ImagePagerAdapter(context, emptyList, className);
        // -1 means no placeholder was given, so the adapter keeps its own error image.
        if (placeHolder != -1)
            imagePagerAdapter.setErrorImageRes(placeHolder);
        viewPager.setAdapter(imagePagerAdapter);
        // the view may already have been added by addPicturesContainer
        if (getParent() == null) {
            linearLayout.addView(this);
        }
    }
    /**
     * 添加 图片游览器部分
     *
     * @param pictureContainer
     * @param pictureList
     */
    private void addPicturesContainer(ViewGroup pictureContainer, ArrayList<PicturesBean> pictureList) {
        // views is assigned before the empty check, so an empty list also reaches the page
        // listener, which then hides the counter.
        views = pictureList;
        if (pictureList == null || pictureList.size() == 0) {
            return;
        }
        // setText tvPicCount
        picCountSetText(pictureList);
        imagePagerAdapter = new ImagePagerAdapter(context, pictureList, className);
        viewPager.setAdapter(imagePagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        pictureContainer.addView(this);
    }

    private void picCountSetText(List<PicturesBean> pictures) {
        // A single picture needs no counter. Otherwise the counter starts at "1/N", for example
        // "1/4" for four pictures, and the page listener updates it.
        if (pictures.size() == 1) {
            tvPicCount.setVisibility(GONE);
        } else {
            tvPicCount.setVisibility(VISIBLE);
            int currentCount = 1;
            tvPicCount.setText(new StringBuffer().append(currentCount).
                    append("/").append(pictures.size()));
        }
    }

    public Drawable getDrawableIndex(){
        // The cast assumes the adapter's current page view is an ImageView; null is returned when
        // the adapter reports no current view.
        ImageView imageView = (ImageView) imagePagerAdapter.getCurrentView();
        if(imageView!=null){
            return imageView.getDrawable();
        }
        return null;
    }

}
