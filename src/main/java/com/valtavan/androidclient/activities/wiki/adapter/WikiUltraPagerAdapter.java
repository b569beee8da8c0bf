/*
 * Supplies ViewPager pages for recommended wiki items, one inflated banner per item showing its
 * picture and name. instantiateItem inflates and binds each page, adds it to the container and
 * returns the view itself as the page key. That is why isViewFromObject compares by identity and
 * destroyItem can cast the key back to a View and remove it. Tapping a page opens
 * QFWebViewActivity on that item's link.
 */
package com.valtavan.androidclient.activities.wiki.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.pojo.wiki.WikiRecommendsItemBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

/**
 * 描述: 指南列表广告Pager
 */
public class WikiUltraPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Kept as given: getCount reads its size and instantiateItem indexes into it by page position,
     * so it must not be null.
     */
    private List<WikiRecommendsItemBean> items;

    public WikiUltraPagerAdapter(Context context, List<WikiRecommendsItemBean> items) {
        this.context = context;
        this.items = items;
    }

    //viewpager中的组件数量
    @Override
    public int getCount() {
        return items.size();
    }

    //滑动切换的时候销毁当前的组件
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //每次滑动的时候生成的组件
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        WikiRecommendsItemBean wikiRecommendsItemBean = items.get(position);

        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_encyclopedia_menu_adv, null);

        // Each listener captures its own page's item, so every page opens its own link. The title
        // extra is the wiki_detail_text string, not the item's name.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(WikiUltraPagerAdapter.this.context, QFWebViewActivity.class);
            intent.putExtra("title", context.getString(R.string.wiki_detail_text));
            intent.putExtra("url", wikiRecommendsItemBean.getLink());
            WikiUltraPagerAdapter.this.context.startActivity(intent);
        });

        ImageView ivAdv = view.findViewById(R.id.iv_adv);

        TextView tvTag = view.findViewById(R.id.tv_adv_tag);

        tvTag.setText(wikiRecommendsItemBean.getName());

        // The picture is loaded with GlideImageManager.defaultOptions() through the adapter's
        // stored context, not the container's.
        GlideImageManager.loadImageWithOptions(context,wikiRecommendsItemBean.getPicture(),ivAdv,GlideImageManager.defaultOptions());

        container.addView(view);

        return view;
    }

    //判断instantiateItem(container, position)函数所返回来的Key与一个页面视图是否是 --> 是否是原来那个一个对象
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }



}
