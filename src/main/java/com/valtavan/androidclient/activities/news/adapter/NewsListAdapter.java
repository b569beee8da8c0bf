/*
 * Adapts NewsListBean items to list rows through the project's QuickAdapter base, using either the
 * fixed news layout or a MultiItemTypeSupport that picks a layout per item. convert forwards each
 * row to bindByLayout, which switches on the inflated row's layout id rather than on a type code,
 * so one binder serves both constructor styles. The news binder loads the index picture, sets the
 * title and creation time, and adds label views. The advertisement binder loads the picture and,
 * when present, the ad title. The context field used by both binders comes from the base class.
 */
package com.valtavan.androidclient.activities.news.adapter;

import android.content.Context;

import java.util.List;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.news.NewsListAdvBean;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * 功能描述: 咨询类型列表的adapter
 **/

public class NewsListAdapter extends QuickAdapter<NewsListBean> {

    /**
     * Same fixed news layout as the next constructor, but it starts without a data list.
     */
    public NewsListAdapter(Context context) {
        super(context, R.layout.item_news_list);
    }

    /** The single news layout, filled with data. */
    public NewsListAdapter(Context context, List<NewsListBean> data) {
        super(context, R.layout.item_news_list, data);
    }

    public NewsListAdapter(Context context, MultiItemTypeSupport<NewsListBean> multiItemTypeSupport) {
        // The layout id is null because the MultiItemTypeSupport chooses a layout for each item,
        // which lets rows use the advertisement layout as well as the news layout.
        super(context, null, multiItemTypeSupport);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, NewsListBean item) {
        bindByLayout(helper, item);
    }

    protected void bindByLayout(BaseAdapterHelper helper, NewsListBean item) {
        // Binding follows whichever layout was inflated for the row; a layout id that matches
        // neither case binds nothing.
        switch (helper.getLayoutId()) {
            case R.layout.item_news_list:
                bindNewsItem(helper, item);
                break;
            case R.layout.item_news_adv_list:
                bindAdvItem(helper, item);
                break;
        }

    }

    /**
     * 广告位
     *
     * @param helper
     * @param item
     */
    private void bindAdvItem(BaseAdapterHelper helper, NewsListBean item) {
        GlideImageManager.loadImage(context, item.getIndexPictureUrl(), (ImageView) helper
                .getView(R.id.iv_news_adv_imageview), "480x360");
        NewsListAdvBean ad = item.getAd();
        // Without an ad object the title view is left unchanged, so a recycled row keeps the
        // earlier title.
        if (ad != null) {
            helper.setText(R.id.iv_news_adv_title, ad.getTitle());
        }

    }

    /**
     * 咨询类型条目
     *
     * @param helper
     * @param item
     */
    private void bindNewsItem(BaseAdapterHelper helper, NewsListBean item) {
        GlideImageManager.loadImage(context, item.getIndexPictureUrl(), (ImageView) helper
                .getView(R.id.iv_info_imageview), "480x360");
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.setText(R.id.tv_news_createtime, item.getCreateTime());
        LinearLayout ll_labelDesc = helper.getView(R.id.ll_labelDesc);
        // Label views are added into the row's label container from the item's info labels.
        FeaturesUtils.addFeatureViews(context, ll_labelDesc, item.getInfoLabels(), 2);

    }
}
