/*
 * Pages through saved rental subscriptions in a ViewPager, where filters and subscribes are
 * parallel lists indexed by page position. Each page is inflated fresh in instantiateItem and
 * shows the new-listing count, a region title, a filter summary and a delete icon. Taps are
 * forwarded with the page position to the one listener set by addOnDeleteListener. removeItem
 * drops the entry from both lists and then notifies the pager.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.renthouse.RentSubscibeUtils;
import com.valtavan.baselibrary.model.home.qfhome.RentHomeSubscribeBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RentSubscribeUltraPagerAdapter extends PagerAdapter {

    /**
     * One filter map per page. Its size sets the page count, and the keys "region", "s" and "l"
     * are read for the title.
     */
    private ArrayList<LinkedHashMap<String, FilterBean>> filters;
    private Context context;
    private OnclickListener listener;
    /**
     * Must hold at least as many entries as filters, because instantiateItem reads the same index
     * from both lists.
     */
    private List<RentHomeSubscribeBean> subscribes;

    public RentSubscribeUltraPagerAdapter(Context context, ArrayList<LinkedHashMap<String, FilterBean>> filters, List<RentHomeSubscribeBean> subscribes) {
        this.context = context;
        this.filters = filters;
        this.subscribes = subscribes;
    }



    public interface OnclickListener {
        void onItemClick(int position);

        void onDelete(int position);

    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final LinkedHashMap<String, FilterBean> hashMap = filters.get(position);
        RentHomeSubscribeBean rentHomeSubscribeBean = subscribes.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_rent_home_subscribe_view, null);
        TextView newNewsTv = (TextView) view.findViewById(R.id.tv_new_renthouse_news);
        // A positive count shows "新上N套". Zero or less hides the view with INVISIBLE, so the layout
        // keeps its space.
        int newNumber = rentHomeSubscribeBean.getNewNumber();
        if (newNumber > 0) {
            newNewsTv.setText(String.format("新上%s套", newNumber));
        } else {
            newNewsTv.setVisibility(View.INVISIBLE);
        }
        TextView regionTv = (TextView) view.findViewById(R.id.tv_region_name);
        regionTv.setText(getRegionText(hashMap));
        TextView filterTv = (TextView) view.findViewById(R.id.tv_filter_content);
        filterTv.setText(RentSubscibeUtils.getFilterText(hashMap, false));
        View deleteIv = view.findViewById(R.id.iv_delete);
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so it can be set after pages are created.
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // The view is added to the container and returned as the page key, which isViewFromObject
        // matches by identity.
        container.addView(view);
        return view;
    }

    /**
     * Picks the page title in a fixed order: the "region" entry, then "s", then "l", then the
     * current city name. A region with a parent gives the parent with a " · " suffix followed by
     * the description. An "s" entry with an empty description falls through to the city name, and
     * an "l" description is returned without comma replacement.
     */
    private String getRegionText(LinkedHashMap<String, FilterBean> hashMap) {
        if (hashMap != null) {
            FilterBean filterBean = hashMap.get("region");
            if (filterBean != null) {
                String desc = filterBean.getDesc();
                String rengionParent = filterBean.getRengionParent();
                Logger.d("getRegionText:   hashMap = [" + filterBean.toString() + "]");
                if (!TextUtils.isEmpty(rengionParent)) {
                    return TextHelper.formatWithSuffix(rengionParent, " · ") + formatDesc(desc);

                } else {
                    return formatDesc(desc);

                }
            } else {
                filterBean = hashMap.get("s");
                if (filterBean != null) {
                    String desc = filterBean.getDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        return formatDesc(desc);
                    }
                } else {
                    filterBean = hashMap.get("l");
                    if (filterBean != null) {
                        return filterBean.getDesc();
                    }
                }
            }
        }
        return CacheManager.getCurrentCity().getName();
    }

    /**
     * Both filters and subscribes drop the entry, so later positions keep matching their
     * subscription.
     */
    public void removeItem(int position) {
        // When filters is null nothing is removed and the pager is not notified.
        if (filters != null) {
            filters.remove(position);
            if (subscribes != null) {
                subscribes.remove(position);
            }
            notifyDataSetChanged();

        }

    }


    @Override
    public int getItemPosition(Object object) {
        if (filters.contains(object)) {
            return filters.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    /**
     * Replaces every comma with a slash, so "A,B" becomes "A/B". Null, empty and comma-free text
     * is returned unchanged.
     */
    private static String formatDesc(String desc) {
        if (!TextUtils.isEmpty(desc) && desc.contains(",")) {
            return desc.replace(",", "/");
        }
        return desc;
    }

    /**
     * Replaces any previous listener. The same listener receives both page taps and delete taps.
     */
    public void addOnDeleteListener(OnclickListener listener) {
        this.listener = listener;

    }
}
