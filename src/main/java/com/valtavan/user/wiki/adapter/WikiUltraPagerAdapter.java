/*
 * Pages banner items for a ViewPager; each page shows an item's picture and name, and tapping it
 * opens the item's link in a web page routed through ARouter. Pages are inflated on demand and
 * added to the container. Each page view is returned as its own key, which isViewFromObject
 * compares by identity and destroyItem removes.
 */
package com.valtavan.user.wiki.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.androidclient.pojo.wiki.WikiRecommendsItemBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.user.wiki.R;

import java.util.List;

public class WikiUltraPagerAdapter extends PagerAdapter {

    /**
     * The list is held by reference rather than copied, and getCount reads its size, so after
     * changing it the pager must be told through notifyDataSetChanged.
     */
    private List<WikiRecommendsItemBean> beans;
    private Context context;

    public WikiUltraPagerAdapter(Context context, List<WikiRecommendsItemBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.wiki_include_home_model_top_banner, null);
        WikiRecommendsItemBean bean = beans.get(position);
        // The listener captures this page's bean, so each page opens its own link.
        view.setOnClickListener(v -> {
            // The routed page receives the fixed wiki detail string as "title" and the bean's link
            // as "url".
            ARouter.getInstance().build("/qfweb_base/baseWeb")
                    .withString("title", context.getString(R.string.wiki_detail_text))
                    .withString("url", bean.getLink())
                    .navigation();
        });

        ImageView ivBg = view.findViewById(R.id.iv_adv);
        TextView tvTitle = view.findViewById(R.id.tv_adv_tag);
        tvTitle.setText(bean.getName());

        GlideImageManager.loadImageWithOptions(context, bean.getPicture(), ivBg,GlideImageManager.defaultRequestOptions());
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
