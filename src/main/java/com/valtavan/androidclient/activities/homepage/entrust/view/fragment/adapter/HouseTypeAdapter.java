/*
 * Offers a fixed picker of eleven counts, zero to ten, for one part of a home layout. Each label
 * is built once in the constructor as the count followed by a unit chosen from type. Every getView
 * call inflates a row and writes the label for that position as its title.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class HouseTypeAdapter extends BaseAdapter {

    private ArrayList<String> rooms = new ArrayList<>();
    private Context mContext;
    private int type;


    public HouseTypeAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
        // type 0: bedrooms, 1: living rooms, otherwise bathrooms
        for (int i = 0; i < 11; i++) {
            // Any type other than 0 or 1 falls through to "卫". For type 1 the loop yields "0厅" up
            // to "10厅", so position 3 holds "3厅".
            rooms.add(i + ((0 == type) ? "房" : (1 == type ? "厅" : "卫")));
        }
    }

    @Override
    public int getCount() {
        // rooms is created at declaration and filled with eleven entries in the constructor, so
        // this returns 11.
        return rooms != null && rooms.size() > 0 ? rooms.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_bedroom, null);
        CommonFormLayout commonform_bedroom = (CommonFormLayout) view
                .findViewById(R.id.commonform_bedroom);
        commonform_bedroom.setTitleText(rooms.get(position));
        return view;
    }
}
