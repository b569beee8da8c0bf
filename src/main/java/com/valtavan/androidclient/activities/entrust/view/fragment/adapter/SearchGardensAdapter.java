/*
 * Shows gardens from search results or search history in a ListView, two lines per row from
 * item_common_search: a title and an address. Rows are recycled through a Holder in the view tag.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;

import java.util.ArrayList;

public class SearchGardensAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<EntrustGarden> gardens;

    /**
     * The list may be null; getCount then reports zero, so SearchGardenFragment can pass a missing
     * result list straight in.
     */
    public SearchGardensAdapter(Context context, ArrayList<EntrustGarden> gardens) {
        this.context = context;
        this.gardens = gardens;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return gardens != null && gardens.size() > 0 ? gardens.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the EntrustGarden itself, which SearchGardenFragment's row click casts back.
        return gardens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Only newly inflated rows look up the two text views; recycled rows take them from the
        // Holder in the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_common_search, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EntrustGarden entrustGarden = gardens.get(position);
        if (entrustGarden != null) {
            // The title shows the name only when the id is non-empty, and the address only when
            // the name is non-empty. Otherwise each field is set to an empty string, so a recycled
            // row keeps no old text.
            holder.titleView.setText(TextUtils.isEmpty(entrustGarden.getId()) ? "" : entrustGarden.getName());
            holder.addressView.setText(TextUtils.isEmpty(entrustGarden.getName()) ? "" : entrustGarden.getAddress());
        }
        return convertView;
    }

    class Holder {
        TextView titleView;
        TextView addressView;
    }
}
