/*
 * Binds a list of Menu entries to item_more_menu rows, reusing recycled rows through a tagged
 * Holder. Each row shows the menu's description. For three fixed keys it also shows a "new" badge
 * until that menu has been tapped once. The tapped state lives in MySharedPreferences under
 * dataSource + "_" + menu key, so it is kept per data source and survives restarts. getView reads
 * that state, and the row's click handler writes it and hides the badge. Clicks are forwarded to
 * the optional OnMoreMenuItemClickListener.
 */
package com.valtavan.androidclient.activities.homepage.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class MoreMenusAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Menu> menus;
    /**
     * Prefix for the preference keys that record taps; e.g. data source "sz" and key "CALCULATOR"
     * give "sz_CALCULATOR".
     */
    private String dataSource;
    private OnMoreMenuItemClickListener onMoreMenuItemClickListener;

    public MoreMenusAdapter(Context mContext, ArrayList<Menu> menus, String dataSource, OnMoreMenuItemClickListener onMoreMenuItemClickListener) {
        this.mContext = mContext;
        this.menus = menus;
        mInflater = LayoutInflater.from(mContext);
        this.dataSource = dataSource;
        this.onMoreMenuItemClickListener = onMoreMenuItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so getItem and getView are never
        // called for either.
        return (menus != null && menus.size() > 0) ? menus.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return menus.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.item_more_menu, null);
            holder.tv_menu = (TextView) convertView.findViewById(R.id.tv_menu);
            holder.iv_home_new = (ImageView) convertView.findViewById(R.id.iv_home_new);
            holder.rlayout_more_menu = (RelativeLayout) convertView.findViewById(R.id.rlayout_more_menu);
            // Stores the holder on the row so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final Menu menu = menus.get(i);
        // A null entry still counts as a row, but a recycled row then keeps its old text, badge
        // and click handler.
        if (menu != null) {
            holder.tv_menu.setText(menu.getDesc());
            // A missing preference counts as not yet tapped.
            boolean hasCilicked = MySharedPreferences.getBoolean(mContext, dataSource + "_" + menu.getKey(), false);
            // Only FAST_ENTRUST, CALCULATOR and CALCULATOR_TAX can show the badge, and only until
            // tapped. Every other key hides it, which also clears a badge left on a recycled row.
            if (("FAST_ENTRUST".equals(menu.getKey()) || "CALCULATOR".equals(menu.getKey()) || "CALCULATOR_TAX".equals(menu.getKey())) && !hasCilicked)
                holder.iv_home_new.setVisibility(View.VISIBLE);
            else
                holder.iv_home_new.setVisibility(View.GONE);
            // Final copy so the anonymous listener can hide this row's badge.
            final Holder holder1 = holder;
            holder.rlayout_more_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMoreMenuItemClickListener != null)
                        onMoreMenuItemClickListener.onMoreMenuItemClick(menu);
                    // Saved after the listener call and for every key, so the badge stays hidden
                    // on later getView passes.
                    MySharedPreferences.saveBoolean(mContext, dataSource + "_" + menu.getKey(), true);
                    holder1.iv_home_new.setVisibility(View.GONE);
                }
            });
        }
        return convertView;
    }


    class Holder {
        TextView tv_menu;
        RelativeLayout rlayout_more_menu;
        ImageView iv_home_new;
    }

    public interface OnMoreMenuItemClickListener {
        void onMoreMenuItemClick(Menu menu);
    }
}
