/*
 * Builds an image carousel header for a detail page: a pager of pictures with a "current/total"
 * counter, a slot for an extra view above it, and a helper that loads the first picture blurred as
 * a background. Subclasses call addPicturesContainer with real pictures or addEmptyImageView for a
 * single blank page. Each of these builds a new ImagePagerAdapter and adds this view to the given
 * ViewGroup. The page listener installed in initView reads the views list set by
 * addPicturesContainer to update the counter while swiping.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.garden;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dd.ShadowLayout;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.ImagePagerAdapter;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.androidclient.widgets.viewpager.PreventScrollConflictViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 轮播图的View
 */
public class DetailBaseTopImageView extends BaseView {
    /**
     * Replaced with a new adapter on every add call.
     */
    protected ImagePagerAdapter imagePagerAdapter;
    @BindView(R.id.guidePages)
    PreventScrollConflictViewPager viewPager;
    @BindView(R.id.tvPicCount)
    TextView tvPicCount;
    @BindView(R.id.ll_top_container)
    ShadowLayout llTopContainer;
    /**
     * Set only by addPicturesContainer; addEmptyImageView leaves it as it was. While it is null, a
     * page change hides the counter.
     */
    private ArrayList<PicturesBean> views;
    private Context context;

    public DetailBaseTopImageView(Context context, QFScrollView scrollView) {
        super(context);
        this.context = context;
        // The scroll view is wired in only if the pager field is already bound by this point.
        if (viewPager != null) {
            viewPager.setQfScrollView(scrollView);
        }

    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int arg0) {
                if (views != null && views.size() > 0) {
                    // A selected page index of 2 with 5 pictures shows "3/5".
                    tvPicCount.setText(new StringBuffer().append(arg0 + 1).append("/").append(views.size()));
                } else {
                    tvPicCount.setVisibility(View.GONE);
                }
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {


            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    private void picCountSetText(List<PicturesBean> urlListEachPic) {
        //set  picCount
        if (urlListEachPic.size() == 1) {
            tvPicCount.setVisibility(View.GONE);
        } else {
            tvPicCount.setVisibility(View.VISIBLE);
            StringBuffer countStr = new StringBuffer().append(1).append("/").append(urlListEachPic.size());
            tvPicCount.setText(countStr);
        }

    }

    protected void addEmptyImageView(ViewGroup viewGroup) {
        // Uses -1 so that the adapter keeps its default error image.
        addEmptyImageView(viewGroup, -1);
    }

    /**
     * @param viewGroup
     * @param resId     如果传了-1，不做处理
     */
    protected void addEmptyImageView(ViewGroup viewGroup, @DrawableRes int resId) {
        // Removes every child of the target group, not only earlier copies of this view.
        viewGroup.removeAllViews();
        tvPicCount.setVisibility(View.GONE);
        // A list holding one empty PicturesBean makes the adapter show exactly one page.
        ArrayList<PicturesBean> list = new ArrayList<>();
        PicturesBean picturesBean = new PicturesBean();
        list.add(picturesBean);
        imagePagerAdapter = new ImagePagerAdapter(context, list);
        if(resId != -1 ){
            imagePagerAdapter.setErrorImageRes(resId);
        }
        // 设置填充ViewPager页面的适配器
        viewPager.setAdapter(imagePagerAdapter);
        viewGroup.addView(this);
    }

    protected void addPicturesContainer(ViewGroup viewGroup, ArrayList<PicturesBean> urlList) {
        this.views = urlList;
        // Stores the list before the empty check, so an empty call also resets the source the page
        // listener reads.
        if (urlList == null || urlList.size() == 0) {
            return;
        }
        picCountSetText(urlList);
        // 设置填充ViewPager页面的适配器
        imagePagerAdapter = new ImagePagerAdapter(context, views);
        viewPager.setAdapter(imagePagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewGroup.addView(this);

    }

    /**
     * 添加详情页面View到轮播图上方
     *
     * @param view
     */
    protected void addTopContainer(View view) {
        // Replaces whatever top view was added before.
        llTopContainer.removeAllViews();
        llTopContainer.addView(view);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The listener is added after binding because it needs the pager field.
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gardendetail_top_view;
    }

    /**
     * 轮播图模糊效果
     *
     * @param layoutTopInfo
     * @param urlList
     */
    protected void setRootViewBackground(View layoutTopInfo, List<PicturesBean> urlList) {

        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        String url = urlList.get(0).getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The "{size}" placeholder in the URL is replaced with 800x600 before loading.
        url = url.replace("{size}", "800x600");
        // Sets the loaded, blurred drawable as the background once it is ready, instead of putting
        // it into an ImageView.
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                layoutTopInfo.setBackground(resource);
            }
        };

        // The placeholder image also serves as the error image, and the blur transformation runs
        // before the drawable reaches the target.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_placeholder)
                .transform(new Transformation[]{new BlurTransformation(25, 4)});
        // Loading through the application context means the request is not tied to an activity's
        // lifecycle.
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(simpleTarget);
    }

}
