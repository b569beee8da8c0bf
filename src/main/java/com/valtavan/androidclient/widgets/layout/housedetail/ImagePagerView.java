/*
 * Image carousel for house detail pages: a ViewPager of pictures with an "n/total" counter, added
 * to a caller's container by one of the fill methods. Each fill method either pages through the
 * pictures it was given or shows a single placeholder page, and always adds this view to the
 * container. setRcUserId, setSecondhandDetailBean and setOpenVRListener must be called before a
 * fill method, because the adapter built there reads their values at that moment. The page
 * listener from initView keeps the counter in step with the list stored by the last fill.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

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

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.ImagePagerAdapter;
import com.valtavan.androidclient.pojo.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.entrust.EntrustBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description: 二手房/租房详情图片
 */
public class ImagePagerView extends BaseView {

    @BindView(R.id.ll_house_and_deal_data)
    View llHouseAndDealData;

    @BindView(R.id.view_divideblock)
    View viewDivideblock;

    @BindView(R.id.ll_sale_count)
    View llSaleCount;

    @BindView(R.id.ll_latest_deal_count)
    View llLatestDealCount;

    @BindView(R.id.ll_neighbourhoods)
    View llNeighbourhoods;

    @BindView(R.id.tvPicCount)
    TextView tvPicCount;

    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;

    @BindView(R.id.tv_latest_deal_count)
    TextView tvLatestDealCount;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    /**
     * 参考均价标题
     */
    @BindView(R.id.tv_refer_price_title)
    TextView tvReferPriceTitle;

    /**
     * 参考均价
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * 参考均价涨跌幅
     */
    @BindView(R.id.tv_price_up)
    TextView tvPriceUp;
    /**
     * 委托价格
     */
    @BindView(R.id.tv_entrust_price)
    TextView tvEntrustPrice;
    /**
     * 参考均价布局
     */
    @BindView(R.id.rl_garden_toptitle)
    RelativeLayout rlGardenToptitle;
    /**
     * 新房、海外详情标签
     */
    @BindView(R.id.ll_newhousedetail_label)
    LinearLayout llNewhouseLabel;

    /**
     * The list currently shown in the pager; set only by addPicturesContainer and read by the page
     * listener to build the counter.
     */
    private ArrayList<PicturesBean> views;

    @BindView(R.id.guidePages)
    ViewPager     viewPager;//对应的viewPager

    private ImagePagerAdapter imagePagerAdapter;

    /**
     * Target of the adapter's VR callback; looked up at click time, so it may be set or replaced
     * after the pager is filled.
     */
    private OpenVRListener openVRListener;

    private Context context;
    /**
     * Passed to every ImagePagerAdapter built here; null unless the three-argument constructor was
     * used or fillEntrustView overrides it.
     */
    private String  className;

    private SecondhandDetailBean secondhandDetailBean;
    /**
     * Handed to each new adapter through setHouseTag; only the value set before a fill call
     * reaches that adapter.
     */
    private String               rcUserId;

    /**
     * @param context
     * @param qfScrollView
     * @param className    是哪个界面调用了这个控件，传给图片适配器
     */
    public ImagePagerView(Context context, QFScrollView qfScrollView, String className) {
        super(context);
        this.className = className;
        this.context = context;
    }

    public ImagePagerView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The scroll view argument is not stored, so this behaves like the one-argument constructor.
     */
    public ImagePagerView(Context context, QFScrollView qfScrollView) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_image_gallery_neighbourhoods;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The shared layout contains a tab_type view that this carousel never uses, so it is
        // hidden at every inflation.
        findViewById(R.id.tab_type).setVisibility(GONE);
        initListener();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is zero-based, so selecting the third of five pictures shows "3/5"; with no
                // stored pictures, as after a placeholder fill, the counter is hidden instead.
                if(views != null && views.size() > 0) {
                    tvPicCount.setText(new StringBuffer().append(
                            (i+1)).append("/").append(views.size()));
                } else {
                    tvPicCount.setVisibility(GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * The list is cast to ArrayList; any other List type throws ClassCastException, which the
     * catch turns into the placeholder page.
     */
    public void fillView(List<PicturesBean> pictures, ViewGroup viewContainer) {
        try {
            if (pictures != null && pictures.size() != 0) {
                addPicturesContainer(viewContainer, (ArrayList<PicturesBean>) pictures);
            } else {
                addEmptyImageView(viewContainer);
            }
        } catch (Exception e) {
            addEmptyImageView(viewContainer);
            e.printStackTrace();
        }
    }

    /**
     * 新房楼盘海外图片
     *
     * @param result
     * @param viewContainer
     */
    public void fillAbroadView(AbroadDetailResult result, ViewGroup viewContainer) {
        // A null result or room throws inside the try and falls back to the default placeholder.
        try {
            List<PicturesBean> pictures = result.getRoom().getPictures();
            if (pictures != null && pictures.size() != 0) {
                addPicturesContainer(viewContainer, (ArrayList<PicturesBean>) pictures);
            } else {
                addEmptyImageView(viewContainer);
            }
        } catch (Exception e) {
            addEmptyImageView(viewContainer);
            e.printStackTrace();
        }
    }

    /**
     * 放盘详情图片
     *
     * @param result
     * @param viewContainer
     */
    public void fillEntrustView(EntrustBean result, LinearLayout viewContainer) {
        // A null bean or an empty picture list shows the entrust-specific placeholder image, but
        // an exception shows the default placeholder without it.
        try {
            if (result == null) {
                addEmptyImageView(viewContainer, R.mipmap.bg_entrust_detail_top_image);
                return;
            }
            ArrayList<PicturesBean> pictures = result.getPictures();
            if (pictures != null && pictures.size() != 0) {
                // Set before addPicturesContainer so the adapter built there receives this class
                // name.
                className = "NewEntrustDetailActivity";
                addPicturesContainer(viewContainer, pictures);
            } else {
                // 展示占位图
                addEmptyImageView(viewContainer,R.mipmap.bg_entrust_detail_top_image);
            }
        } catch (Exception e) {
            addEmptyImageView(viewContainer);
            e.printStackTrace();
        }
    }

    private void addEmptyImageView(ViewGroup viewContainer) {
        // -1 is the sentinel for "no custom error image"; the adapter keeps its own default.
        addEmptyImageView(viewContainer,-1);
    }

    /**
     * The pager gets a single blank PicturesBean so it still shows one page, the adapter's error
     * image, and the counter is hidden since there is nothing to count.
     */
    private void addEmptyImageView(ViewGroup viewContainer,@DrawableRes int errorImageRes) {
        tvPicCount.setVisibility(GONE);
        ArrayList<PicturesBean> picturesBeans = new ArrayList<>();
        picturesBeans.add(new PicturesBean());
        imagePagerAdapter = new ImagePagerAdapter(context, picturesBeans, className);
        imagePagerAdapter.setHouseTag(rcUserId);
        if(errorImageRes !=-1) {
            imagePagerAdapter.setErrorImageRes(errorImageRes);
        }
        viewPager.setAdapter(imagePagerAdapter);
        viewContainer.addView(this);
    }

    private void addPicturesContainer(ViewGroup viewContainer, final ArrayList<PicturesBean> pictures) {
        // The list is stored before the empty check, so the page listener always sees the latest
        // list; the fill methods only call this with a non-empty list.
        this.views = pictures;
        if(pictures==null||pictures.size()==0) {
            return;
        }
        picCountSetText(views);
        imagePagerAdapter = new ImagePagerAdapter(context, views, className);
        imagePagerAdapter.setHouseTag(rcUserId);
        imagePagerAdapter.setSecondhandDetail(secondhandDetailBean);
        imagePagerAdapter.setOpenVrListener(new ImagePagerAdapter.OpenVRListener() {
            @Override
            public void openVRPage() {
                if(null != openVRListener) {
                    openVRListener.openVRActivity();
                }
            }
        });
        viewPager.setAdapter(imagePagerAdapter);
        // Keeps up to three pages on each side of the current one alive, trading memory for
        // smoother swiping.
        viewPager.setOffscreenPageLimit(3);
        viewContainer.addView(this);
        // The pager background is removed only in the picture branch; the placeholder path keeps
        // it.
        viewPager.setBackground(null);
    }

    /**
     * One picture hides the counter; five show "1/5", because the pager starts on the first page.
     */
    private void picCountSetText(List<PicturesBean> pictures) {
        if(pictures.size() == 1) {
            tvPicCount.setVisibility(View.GONE);
        } else {
            tvPicCount.setVisibility(View.VISIBLE);
            tvPicCount.setText(new StringBuffer().append(
                    (1)).append("/").append(
                    pictures.size()));
        }
    }

    public String getRcUserId() {
        return rcUserId;
    }

    public void setRcUserId(String rcUserId) {
        this.rcUserId = rcUserId;
    }

    /**
     * A change of zero hides the label and uses the "up" title background; a positive x gets a red
     * label and the up background, a negative one a green label and the down background. For x =
     * -2.5 the label is built from Math.abs, i.e. 2.5 with "%" and the falling-month affix, so the
     * sign is carried by wording and colour, not a minus.
     */
    public static void setGardenPriceUpDown(double x, TextView textView, View rlTopTitle) {
        if (x == 0) {
            rlTopTitle.setBackgroundResource(R.mipmap.bg_detail_garden_title_up);
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(x > 0 ? TextHelper.formatWithAffixes(String.valueOf(x), "%", "环比上月上涨") : TextHelper.formatWithAffixes(String.valueOf(Math.abs(x)), "%", "环比上月下降"));
            textView.setBackgroundResource(x > 0 ? R.drawable.bg_detail_garden_red : R.drawable.bg_detail_garden_green);
            rlTopTitle.setBackgroundResource(x > 0 ? R.mipmap.bg_detail_garden_title_up : R.mipmap.bg_detail_garden_title_down);
        }
    }

    public SecondhandDetailBean getSecondhandDetailBean() {
        return secondhandDetailBean;
    }

    public void setSecondhandDetailBean(SecondhandDetailBean secondhandDetailBean) {
        this.secondhandDetailBean = secondhandDetailBean;
    }

    public void setOpenVRListener(OpenVRListener listener) {
        this.openVRListener = listener;
    }

    public OpenVRListener getOpenVRListener() {
        return this.openVRListener;
    }

    /**
     * Implemented by the hosting screen to open the VR page when the adapter reports a VR tap.
     */
    public interface OpenVRListener{
        public void openVRActivity();
    }

}
