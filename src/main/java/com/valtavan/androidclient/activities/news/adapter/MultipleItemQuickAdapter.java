/*
 * Binds a list of NewsListBean items to a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library, where the view type the base class takes from each item
 * selects one of two layouts. The constructor maps type 1 to the advertisement layout and type 2
 * to the regular news layout. The base class calls convert for each bound row, which dispatches on
 * the holder's view type to the matching binder. Both binders load the item's index picture
 * through GlideImageManager, and the news binder also fills the title, the creation time and a
 * label strip.
 */
package com.valtavan.androidclient.activities.news.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.news.NewsListAdvBean;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

/**
 * 功能描述: 咨询类型列表的adapter
 **/

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<NewsListBean, BaseViewHolder> {


    public MultipleItemQuickAdapter(List<NewsListBean> data) {
        super(data);
        // 1: 广告位, 2: 咨询条目
        addItemType(1, R.layout.item_news_adv_list);
        addItemType(2, R.layout.item_news_list);
    }



    protected void bindByViewType(BaseViewHolder helper, NewsListBean item) {
        // A view type other than 1 or 2 falls through with nothing bound, leaving the row's views
        // as they were inflated or last recycled.
        switch (helper.getItemViewType()) {
            case 2:
                bindNewsItem(helper, item);
                break;

            case 1:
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
    private void bindAdvItem(BaseViewHolder helper, NewsListBean item) {
        GlideImageManager.loadImage(mContext, item.getIndexPictureUrl(), (ImageView) helper
                .getView(R.id.iv_news_adv_imageview), "480x360");
        NewsListAdvBean ad = item.getAd();
        // The ad title is set only when the item carries an ad object; otherwise the title view
        // keeps its current text, which for a recycled holder is the previous item's.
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
    private void bindNewsItem(BaseViewHolder helper, NewsListBean item) {
        GlideImageManager.loadImage(mContext, item.getIndexPictureUrl(), (ImageView) helper
                .getView(R.id.iv_info_imageview), "480x360");
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.setText(R.id.tv_news_createtime, item.getCreateTime());
        LinearLayout ll_labelDesc = helper.getView(R.id.ll_labelDesc);
        // FeaturesUtils.addFeatureViews receives the label container, the item's labels and the value 2.
        FeaturesUtils.addFeatureViews(mContext, ll_labelDesc, item.getInfoLabels(), 2);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        // The base adapter calls this hook for every bound row; it only forwards to the view-type
        // dispatch.
        bindByViewType(helper,item);

    }
}
