/*
 * Shows recommendation entries as swipeable banner pages, one inflated page per list entry.
 * instantiateItem builds the page for a position, adds it to the container and returns the page
 * view itself as the key. That is why isViewFromObject compares by identity and destroyItem casts
 * the key back to a View to remove it. Tapping a page opens the web view screen on that entry's
 * wap URL.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class GoodHouseListBannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The page count is read from this list's size, so it must be non-null before the pager first
     * asks for a count.
     */
    private List<GoodHouseRecommend> goodHouses;
    public GoodHouseListBannerAdapter(Context context,List<GoodHouseRecommend> goodHouses){
        this.context=context;
        this.goodHouses=goodHouses;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return goodHouses.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final GoodHouseRecommend recommend=goodHouses.get(position);
        View view= LayoutInflater.from(container.getContext()).inflate(R.layout.layout_goodhouse_list_banner,null);
        view.setOnClickListener(v -> {
            // The click opens a web view with a fixed Chinese title and the entry's wap URL, using
            // the adapter's own context rather than the container's.
            Intent intent=new Intent(context, QFWebViewActivity.class);
            intent.putExtra("title","推荐详情");
            intent.putExtra("url",recommend.getWapUrl());
            context.startActivity(intent);
        });
        ImageView imageView=view.findViewById(com.valtavan.user.map.R.id.iv_header);
        TextView tvHeaderLabel=view.findViewById(R.id.tv_header_label);
        TextView tvHeaderTitle=view.findViewById(R.id.tv_header_title);
        // A null or empty name hides both the label and the title; otherwise the label is made
        // visible and the title takes the name.
        if(!TextUtils.isEmpty(recommend.getName())){
            tvHeaderLabel.setVisibility(View.VISIBLE);
            tvHeaderTitle.setText(recommend.getName());
        }else {
            tvHeaderLabel.setVisibility(View.GONE);
            tvHeaderTitle.setVisibility(View.GONE);
        }
        String url = recommend.getUrl();
        // The raw URL is rewritten to ask for an 800x600 size before Glide loads it with the
        // shared default options.
        url = GlideImageManager.buildSizedUrl(url, "800x600");

        GlideImageManager.loadImageWithOptions(context,
               url, imageView,
                GlideImageManager.defaultRequestOptions());

        // The page has to be attached here, because destroyItem later removes exactly this view
        // from the same container.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }
}
