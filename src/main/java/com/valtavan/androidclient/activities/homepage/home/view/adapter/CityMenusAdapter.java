/*
 * Adapts a list of Menu items into cells that show each menu's description with an icon above the
 * text. The icon is chosen by MenuUtil from the menu's key, and cells are reused through a Holder
 * stored in the view tag.
 */
package com.valtavan.androidclient.activities.homepage.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class CityMenusAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Menu> menus;

    public CityMenusAdapter(Context mContext, ArrayList<Menu> menus) {
        this.mContext = mContext;
        this.menus = menus;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null or empty list reports 0 items, so the view never calls getItem or getView against
        // it.
        return menus != null && menus.size() > 0 ? menus.size() : 0;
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent builds the cell without layout params from the parent;
            // the Holder caches the text view so recycled cells skip findViewById.
            convertView = mInflater.inflate(R.layout.item_city_menu, null);
            holder.tv_city_menu = (TextView) convertView.findViewById(R.id.tv_city_menu);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        Menu menu = menus.get(position);
        // A null entry leaves the cell's previous text and icon in place.
        if (menu != null) {
            holder.tv_city_menu.setText(menu.getDesc());
            // The icon goes in the top drawable slot; unknown or empty keys get MenuUtil's
            // fallback icon.
            holder.tv_city_menu.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources
                    ().getDrawable(MenuUtil.getMenuDrawableResource(menu.getKey())), null, null);
        }
        return convertView;
    }

    class Holder {
        TextView tv_city_menu;

    }
}
