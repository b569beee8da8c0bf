/*
 * Lists the desc text of each DirectionEntity as an entrust_item_direction row, using a holder
 * tagged on each row so recycled rows skip the view lookup. The list is held by reference, so the
 * count and rows reflect its contents whenever the list view next asks.
 */
package com.valtavan.androidclient.activities.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;

import java.util.List;

public class SelectorFilterAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DirectionEntity> directions;
    public SelectorFilterAdapter(Context context,  List<DirectionEntity> directions) {
        this.directions = directions;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return directions.size();
    }

    @Override
    public Object getItem(int position) {
        return directions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list, not a particular
        // entity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent means layout params declared on the row's root in XML
            // are not applied.
            convertView = inflater.inflate(R.layout.entrust_item_direction, null);
            // Tagging the holder lets the else branch recover it from a recycled row. Its nameView
            // is filled right after.
            convertView.setTag(holder);
            holder.nameView = convertView.findViewById(R.id.tv_direction);
        } else {
            holder = (Holder)convertView.getTag();
        }
        holder.nameView.setText(directions.get(position).getDesc());
        return convertView;
    }

    class Holder {
        TextView nameView;
    }
}
