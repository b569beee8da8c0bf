/*
 * Shows a house photo gallery: a ViewPager backed by ImagePagerAdapter, an "n/total" counter and,
 * for showPictures, a TabLayout of picture categories. showPictures and showAbroadPictures build
 * the adapter and add this view into the given container; an empty list, or any exception while
 * building, falls back to a single blank page. Tabs and pages are kept in step through the
 * ignorePageSelect and syncingTab flags, so that a change on one side does not bounce back.
 * rcUserId, secondhandDetailBean and openVRListener must be set before a show call, because
 * addGallery copies them into the adapter when it builds it.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerView extends BaseView {

    private SecondhandDetailBean secondhandDetailBean;

    private String rcUserId;

    private OpenVRListener openVRListener;

    private ImagePagerAdapter adapter;

    @BindView(R2.id.ll_house_and_deal_data)
    View llHouseAndDealData;
    @BindView(R2.id.view_divideblock)
    View viewDivideblock;
    @BindView(R2.id.ll_sale_count)
    View llSaleCount;
    @BindView(R2.id.ll_latest_deal_count)
    View llLatestDealCount;
    @BindView(R2.id.ll_neighbourhoods)
    View llNeighbourhoods;
    @BindView(R2.id.tvPicCount)
    TextView tvPicCount;

    TabLayout tabLayout;

    @BindView(R2.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R2.id.tv_latest_deal_count)
    TextView tvLatestDealCount;
    @BindView(R2.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R2.id.tv_refer_price_title)
    TextView tvReferPriceTitle;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_price_up)
    TextView tvPriceUp;
    @BindView(R2.id.tv_entrust_price)
    TextView tvEntrustPrice;
    @BindView(R2.id.rl_garden_toptitle)
    RelativeLayout rlGardenToptitle;
    @BindView(R2.id.ll_newhousedetail_label)
    LinearLayout llNewhouseLabel;
    @BindView(R2.id.guidePages)
    ViewPager viewPager;
    private ArrayList<PicturesBean> pictures;
    /**
     * Tab captions; onTabSelected also identifies the clicked tab by comparing its text against
     * these strings.
     */
    final String vrTypeTag = "VR";
    final String layoutTypeTag = "户型";
    final String otherTypeTag = "图片";
    /**
     * First page index of each category, or -1 while no picture of that category has been seen.
     */
    int vrIndex = -1;
    int layoutIndex = -1;
    int otherIndex = -1;
    // Set when a tab click moves the pager, so the page callback does not re-select the tab
    boolean ignorePageSelect = false;
    // Set when a page change selects the tab, so the tab callback does not move the pager
    boolean syncingTab = false;

    /**
     * Category keys in tab order (VR, OTHER, LAYOUT, each only if present), so an entry's index
     * equals its tab's position.
     */
    ArrayList<String> pictureTypes = new ArrayList<>();
    private Context context;
    private String from;

    public ImagePagerView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_image_gallery_neighbourhoods;
    }

    public OpenVRListener getOpenVRListener() {
        return openVRListener;
    }

    public String getRcUserId() {
        return rcUserId;
    }

    public SecondhandDetailBean getSecondhandDetailBean() {
        return secondhandDetailBean;
    }

    @Override
    protected void initView() {
        // ButterKnife fills the @BindView fields from this view's inflated layout.
        ButterKnife.bind(this);
        tabLayout = findViewById(R.id.tab_type);
    }

    public void setOpenVRListener(OpenVRListener openVRListener) {
        this.openVRListener = openVRListener;
    }

    public void setRcUserId(String rcUserId) {
        this.rcUserId = rcUserId;
    }

    public void setSecondhandDetailBean(SecondhandDetailBean secondhandDetailBean) {
        this.secondhandDetailBean = secondhandDetailBean;
    }

    public ImagePagerView(Context context, QFScrollView scrollView) {
        super(context);
        this.context = context;
    }

    public interface OpenVRListener {
        void onVrClick();
    }

    private void showPicCount(List<PicturesBean> pictures) {
        // A single picture hides the counter; otherwise it starts at the first page, e.g. 5
        // pictures show "1/5".
        if (pictures.size() == 1) {
            tvPicCount.setVisibility(View.GONE);
        } else {
            tvPicCount.setVisibility(View.VISIBLE);
            tvPicCount.setText(new StringBuffer().append(1).append("/").append(pictures.size()));
        }
    }

    private void addPageCountListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (pictures != null && pictures.size() > 0) {
                    // Page positions are zero-based, so position 2 of 5 pictures displays "3/5".
                    tvPicCount.setText(new StringBuffer().append(position + 1).append("/").append(pictures.size()));
                } else {
                    tvPicCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void addEmptyGallery(ViewGroup layout) {
        addDefaultGallery(layout, -1);
    }

    /**
     * Builds a one-page gallery from an empty PicturesBean; with no URL the adapter renders a
     * blank, non-clickable image, and a resid of -1 keeps the adapter's default error drawable.
     */
    private void addDefaultGallery(ViewGroup layout, @DrawableRes int resid) {
        tvPicCount.setVisibility(View.GONE);
        ArrayList<PicturesBean> pictures = new ArrayList<>();
        PicturesBean picturesBean = new PicturesBean();
        pictures.add(picturesBean);

        adapter = new ImagePagerAdapter(context, pictures, from);
        adapter.setRcUserId(rcUserId);
        if (resid != -1) adapter.setErrorImageRes(resid);

        viewPager.setAdapter(adapter);
        layout.addView(this);
    }

    private void addGallery(ViewGroup layout, ArrayList<PicturesBean> pictures) {
        // Stored before the empty check because both page listeners read this field for the
        // counter total.
        this.pictures = pictures;
        if (pictures == null || pictures.size() == 0)
            return;

        showPicCount(pictures);

        adapter = new ImagePagerAdapter(context, pictures, from);
        adapter.setRcUserId(rcUserId);
        adapter.setSecondhandDetailBean(secondhandDetailBean);
        adapter.setOpenVRListener(new ImagePagerAdapter.OpenVRListener() {
            @Override
            public void onVrClick() {
                if (openVRListener != null) {
                    openVRListener.onVrClick();
                }
            }
        });
        viewPager.setAdapter(adapter);
        // Keeps three pages on each side of the current one alive, so their images stay loaded
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
        layout.addView(this);


        viewPager.setBackground(null);
    }

    public ImagePagerView(Context context, QFScrollView scrollView, String from) {
        super(context);
        this.from = from;
        this.context = context;
    }

    public void showPictures(List<PicturesBean> pictures, ViewGroup itemGallery) {
        try {
            if (pictures == null || pictures.size() == 0) {
                addEmptyGallery(itemGallery);
            } else {
                // Tabs and listeners are set up before the adapter exists; they fire only after
                // addGallery attaches the adapter and stores pictures.
                setupTabs(pictures);

                // The cast requires an ArrayList; any other List type throws here and is caught
                // below, leaving the blank gallery.
                addGallery(itemGallery, (ArrayList<PicturesBean>) pictures);
            }
        } catch (Exception e) {
            addEmptyGallery(itemGallery);
            e.printStackTrace();
        }
    }


    private void setupTabs(List<PicturesBean> list) {
        try {
            // Records the first page of each category. Example: types [VR, X, LAYOUT, X] give
            // vrIndex 0, otherIndex 1 and layoutIndex 2; any type other than VR or LAYOUT,
            // including null, counts as other.
            for (int i = 0; i < list.size(); i++) {
                PicturesBean pictureBean = list.get(i);
                if (vrTypeTag.equals(pictureBean.getPictureType())) {
                    vrIndex = vrIndex < 0 ? i : vrIndex;
                } else if ("LAYOUT".equals(pictureBean.getPictureType())) {
                    layoutIndex = layoutIndex < 0 ? i : layoutIndex;
                } else {
                    otherIndex = otherIndex < 0 ? i : otherIndex;
                }
            }

            // Tabs are always ordered VR, pictures, layout, whatever order the list has, and
            // pictureTypes mirrors that order.
            if (vrIndex >= 0) {
                pictureTypes.add("VR");
                tabLayout.addTab(tabLayout.newTab().setText(vrTypeTag));
            }
            if (otherIndex >= 0) {
                pictureTypes.add("OTHER");
                tabLayout.addTab(tabLayout.newTab().setText(otherTypeTag));
            }
            if (layoutIndex >= 0) {
                pictureTypes.add("LAYOUT");
                tabLayout.addTab(tabLayout.newTab().setText(layoutTypeTag));
            }

            // With one category there is nothing to switch between, so the tabs are hidden and
            // onPageSelected skips syncing.
            if (pictureTypes.size() <= 1) {
                tabLayout.setVisibility(View.GONE);
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        if (pictureTypes.size() > 1) {
                            // Maps the page's category to its tab; in the example above, page 3
                            // (X) maps to OTHER at tab index 1.
                            int tabIndex = indexOfType(list.get(position).getPictureType());
                            // A swipe selects the matching tab only if it differs; syncingTab is
                            // raised first because select() calls onTabSelected synchronously,
                            // which would otherwise jump the pager back to that category's first
                            // page.
                            if (!ignorePageSelect) {
                                syncingTab = (tabIndex != tabLayout.getSelectedTabPosition());
                                if (syncingTab) {
                                    tabLayout.getTabAt(tabIndex).select();
                                }
                            }
                            // Cleared after every page change so only the change caused by a tab
                            // click is ignored.
                            ignorePageSelect = false;
                        }
                        if (pictures != null && pictures.size() > 0) {
                            tvPicCount.setText(new StringBuffer().append(position + 1).append("/").append(pictures.size()));
                        } else {
                            tvPicCount.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ExceptionReportUtil.report(this.getClass(), e);
                    }

                }
            });

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A user tap moves the pager to the first page of the tapped category and
                    // raises ignorePageSelect so that page change leaves the tabs alone;
                    // syncingTab is always cleared afterwards so the next tap is handled.
                    if (!syncingTab) {
                        ignorePageSelect = true;
                        if (vrTypeTag.equals(tab.getText().toString())) {
                            viewPager.setCurrentItem(vrIndex, true);
                        }
                        if (otherTypeTag.equals(tab.getText().toString())) {
                            viewPager.setCurrentItem(otherIndex, true);
                        }
                        if (layoutTypeTag.equals(tab.getText().toString())) {
                            viewPager.setCurrentItem(layoutIndex, true);
                        }
                    }
                    syncingTab = false;
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            ExceptionReportUtil.report(ImagePagerView.class, e);
        }
    }

    private int indexOfType(String type) {
        // Any type other than VR or LAYOUT maps to OTHER, matching how setupTabs grouped the
        // pictures; a category with no tab gives -1.
        return pictureTypes.indexOf((vrTypeTag.equals(type) || "LAYOUT".equals(type)) ? type : "OTHER");
    }


    public void showAbroadPictures(AbroadDetailResult abroadDetailResult, ViewGroup itemGallery) {
        try {
            // A missing room makes this throw, which the catch below turns into the blank gallery.
            List<PicturesBean> pictures = abroadDetailResult.getRoom().getPictures();
            if (pictures == null || pictures.size() == 0) {
                addEmptyGallery(itemGallery);
            } else {

                // The abroad gallery has no tabs, so only the counter listener is attached.
                addPageCountListener();

                addGallery(itemGallery, (ArrayList<PicturesBean>) pictures);
            }
        } catch (Exception e) {
            addEmptyGallery(itemGallery);
            e.printStackTrace();
        }
    }

    /**
     * A rate of 0 hides the badge and uses the rising background. Otherwise the badge shows the
     * absolute rate with "%" and a month-on-month rise or fall phrase: 2.5 gets the red badge and
     * rising background, -1.2 shows 1.2 with the green badge and falling background.
     */
    public static void showPriceChange(double priceChangeRate, TextView tvPriceUp, View rl) {
        if (priceChangeRate == 0) {
            rl.setBackgroundResource(R.mipmap.bg_detail_garden_title_up);
            tvPriceUp.setVisibility(View.GONE);
        } else {
            tvPriceUp.setText(priceChangeRate > 0 ? TextHelper.formatWithAffixes(String.valueOf(priceChangeRate), "%", "环比上月上涨")
                    : TextHelper.formatWithAffixes(String.valueOf(Math.abs(priceChangeRate)), "%", "环比上月下降"));
            tvPriceUp.setBackgroundResource(priceChangeRate > 0 ? R.drawable.bg_detail_garden_red : R.drawable.bg_detail_garden_green);
            rl.setBackgroundResource(priceChangeRate > 0 ? R.mipmap.bg_detail_garden_title_up : R.mipmap.bg_detail_garden_title_down);
        }
    }
}
