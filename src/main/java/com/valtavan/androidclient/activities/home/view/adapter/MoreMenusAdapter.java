/*
 * Backs a list of menu entries, inflating one row per Menu that shows its description and, for
 * three specific keys, a "new" badge. Whether the badge shows is remembered per data source in
 * shared preferences. getView reads a flag keyed by dataSource and the menu key. The row's click
 * handler first forwards the Menu to the supplied listener, then sets that flag and hides the
 * badge at once, so the row stays unbadged when it is rebuilt.
 */
package com.valtavan.androidclient.activities.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import java.util.ArrayList;

public class MoreMenusAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<Menu> menus;
    private Context mContext;
    private OnMoreMenuItemClickListener onMoreMenuItemClickListener;
    /**
     * Prefix of each preference key, so the same menu clicked under two data sources is tracked
     * separately.
     */
    private String dataSource;

    public MoreMenusAdapter(Context context, ArrayList<Menu> menus, String dataSource, OnMoreMenuItemClickListener onMoreMenuItemClickListener) {
        this.mContext = context;
        this.menus = menus;
        this.mInflater = LayoutInflater.from(context);
        this.dataSource = dataSource;
        this.onMoreMenuItemClickListener = onMoreMenuItemClickListener;

    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the list never asks getItem or
        // getView for a position.
        if (menus != null && menus.size() > 0)
            return menus.size();
        else
            return 0;
    }


    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Rows are recycled: a fresh row is inflated and its views cached in a Holder only when no
        // old row is passed in; otherwise the Holder stored in the tag is reused.
        if (null == convertView) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.item_more_menu,null);
            holder.tv_menu = (TextView)convertView.findViewById(R.id.tv_menu);
            holder.iv_home_new = (ImageView)convertView.findViewById(R.id.iv_home_new);
            holder.rlayout_more_menu = (RelativeLayout) convertView.findViewById(R.id.rlayout_more_menu);
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }
        final Menu menu = menus.get(position);
        if (null != menu) {
            holder.tv_menu.setText(menu.getDesc());
            // The flag key is dataSource, an underscore, then the menu key; with dataSource SALE
            // and key CALCULATOR it reads SALE_CALCULATOR. A missing flag counts as not clicked.
            boolean hasClicked = MySharedPreferences.getBoolean(mContext, dataSource + "_" + menu.getKey(), false);

            // Only FAST_ENTRUST, CALCULATOR and CALCULATOR_TAX can show the badge. The else branch
            // must hide it explicitly, because a recycled row may still show the badge of an
            // earlier item.
            if (("FAST_ENTRUST".equals(menu.getKey()) || "CALCULATOR".equals(menu.getKey()) || "CALCULATOR_TAX".equals(menu.getKey())) && !hasClicked) {
                holder.iv_home_new.setVisibility(View.VISIBLE);
            }else {
                holder.iv_home_new.setVisibility(View.GONE);
            }

            final Holder finalHolder = holder;
            // The listener is set on every bind and replaces the one from the row's previous item,
            // so a click always acts on the menu now shown.
            holder.rlayout_more_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onMoreMenuItemClickListener){
                        onMoreMenuItemClickListener.onMoreMenuItemClick(menu);
                    }
                    boolean hasClicked = true;
                    MySharedPreferences.saveBoolean(mContext,dataSource + "_" + menu.getKey(),hasClicked);
                    finalHolder.iv_home_new.setVisibility(View.GONE);
                }
            });

        }

        return convertView;
    }

    class Holder {
        TextView tv_menu;
        ImageView iv_home_new;
        RelativeLayout rlayout_more_menu;
    }

    public interface OnMoreMenuItemClickListener {
        void onMoreMenuItemClick(Menu menu);
    }
}
