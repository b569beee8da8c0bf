/*
 * Shows a list of news items as swipeable pages, each page showing only its item's title. Tapping
 * a page starts NewsDetailWebActivity with that item's id under the "id" extra.
 */
package com.valtavan.androidclient.activities.home.view.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.news.NewsDetailWebActivity;
import com.valtavan.androidclient.pojo.home.NewsBean;

import java.util.List;

public class VerticalPagerAdapter extends PagerAdapter {
    private final Context context;
    private LayoutInflater inflater;
    private final List<NewsBean> newsList;

    public VerticalPagerAdapter(Context context, List<NewsBean> newsBeanList) {
        this.context = context;
        this.newsList = newsBeanList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final NewsBean newsBean = newsList.get(position);
        View view = inflater.inflate(R.layout.item_sec_news_viewpager, container, false);
        TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
        titleTV.setText(newsBean.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailWebActivity.class);
                intent.putExtra("id", newsBean.getId());
                context.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast always matches.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as stale on notifyDataSetChanged, so
        // all pages are destroyed and rebuilt from the current list.
        return POSITION_NONE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so identity comparison is enough.
        return view == object;
    }
}
