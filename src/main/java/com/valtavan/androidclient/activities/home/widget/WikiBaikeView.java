/*
 * Shows an encyclopedia entry as a home-list header. bindBaike puts the entry's name in a text
 * view, loads its picture into a rounded image, and makes a tap on the image log an analytics
 * event and then open the wiki home route. The view adds itself to the given adapter's headers
 * only when the entry is non-null.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.wiki.HomeBaike;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

public class WikiBaikeView extends BaseView {

    @BindView(R.id.iv_imageview)
    ImageView imageView;
    /**
     * This id comes from a different R class than the image view's id above.
     */
    @BindView(com.android.qfangpalm.R.id.tv_encyclopedia_tips)
    TextView tvAdvTips;

    public WikiBaikeView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layout_main_home_encylopedia;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void bindBaike(BaseMultiItemQuickAdapter mAdapter, HomeBaike baike) {
        if (baike == null) {
            return;
        }
        String name = baike.getName();
        String url = baike.getPicture();
        tvAdvTips.setText(name);
        GlideImageManager.loadImageWithOptions(mContext, url, imageView, GlideImageManager.defaultRoundedOptions());
        imageView.setOnClickListener(v -> {
            AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.MAIN_WIKI);
            ARouter.getInstance().build("/wiki/home").navigation();
        });
        mAdapter.addHeaderView(this);
    }
}
