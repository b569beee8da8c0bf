/*
 * Renders garden search results as two-line rows, a name above an address, from a caller-supplied
 * list that may be null or empty. getCount turns null into zero rows. getView builds each row from
 * a layout with two text views and caches both in a holder stored in the row's tag, so recycled
 * rows are filled without new lookups.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class SearchGardensAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list, read by index in getItem and getView. getCount is the only place that
     * checks it for null.
     */
    private ArrayList<EntrustGarden> entrustGardens;
    private LayoutInflater inflater;

    public SearchGardensAdapter(Context context, ArrayList<EntrustGarden> entrustGardens) {
        mContext = context;
        this.entrustGardens = entrustGardens;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return entrustGardens != null && entrustGardens.size() > 0 ? entrustGardens.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return entrustGardens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // New rows look up both text views once; reused rows take them from the tag set below.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_query_price_tip, null);
            holder.tv_area_name = (TextView) convertView.findViewById(R.id.tv_area_name);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EntrustGarden entrustGarden = entrustGardens.get(position);
        // A null garden leaves both text views as they were.
        if (entrustGarden != null) {
            holder.tv_area_name.setText(TextUtils.isEmpty(entrustGarden.getId()) ? "" : entrustGarden.getName());
            holder.tv_address.setText(TextUtils.isEmpty(entrustGarden.getName()) ? "" : entrustGarden.getAddress());
        }
        return convertView;
    }

    class Holder {
        TextView tv_area_name;
        TextView tv_address;
    }
}
