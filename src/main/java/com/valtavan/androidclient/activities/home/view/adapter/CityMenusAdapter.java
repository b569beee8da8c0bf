/*
 * Adapter for a city's menu entries on the home header: each row shows the icon mapped from the
 * menu key and the menu's description, and tapping either opens that menu through MenuUtil with
 * the full list passed along. Rows reuse views through a holder stored in the view tag.
 */
package com.valtavan.androidclient.activities.home.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.home.Menu;

import java.util.ArrayList;

/**
 * 首页头部的城市号每个城市下面的功能菜单列表码的adapter
 */
public class CityMenusAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private ArrayList<Menu> menus;
    private Context mContext;

    public CityMenusAdapter(Context context, ArrayList<Menu> menus) {
        this.mContext = context;
        this.menus = menus;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so no positions are requested from getItem or
        // getView.
        return (menus != null && menus.size() > 0) ? menus.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = null;

        // A fresh view is inflated and its child views cached in a Holder only when no recycled
        // view is given; otherwise the cached Holder is read back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.item_city_menu, null);
            holder.iv_menu = (ImageView) convertView.findViewById(R.id.iv_menu);
            holder.tv_city_menu = (TextView) convertView.findViewById(R.id.tv_city_menu);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        final Menu menu = menus.get(position);
        // Null entries are left unbound.
        if (menu != null) {

            holder.iv_menu.setImageResource(MenuUtil.getMenuIcon(menu.getKey()));
            holder.tv_city_menu.setText(menu.getDesc());

            // Icon and label share the same action; menu is final so each listener captures this
            // row's entry.
            holder.iv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    MenuUtil.openMenu(mContext, menu, menus);
                }
            });
            holder.tv_city_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    MenuUtil.openMenu(mContext, menu, menus);

                }
            });

        }

        return convertView;
    }


    class Holder {

        ImageView iv_menu;
        TextView tv_city_menu;

    }
}
