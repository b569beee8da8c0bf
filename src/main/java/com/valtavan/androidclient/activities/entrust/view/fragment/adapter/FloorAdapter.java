/*
 * Shows a list of EntrustFloor items in a ListView, one row per floor. It uses the shared
 * item_bedroom row layout and writes the floor name into its CommonFormLayout title. Rows are
 * recycled through a Holder kept in the view tag.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

import java.util.ArrayList;

public class FloorAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<EntrustFloor> floors;


    /**
     * Keeps the caller's list itself. It must be non-null, because getCount, getItem and getView
     * use it without a check.
     */
    public FloorAdapter(Context context, ArrayList<EntrustFloor> floors) {
        this.context = context;
        this.floors = floors;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return floors.size();
    }

    @Override
    public Object getItem(int position) {
        return floors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_bedroom, null);
            holder.floorForm = (CommonFormLayout) convertView.findViewById(R.id.commonform_bedroom);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EntrustFloor floor = floors.get(position);
        if (floor != null) {
            // A null or empty floor name is shown as an empty title.
            holder.floorForm.setTitleText(TextUtils.isEmpty(floor.getFloorName()) ? "" : floor.getFloorName());
        }
        return convertView;
    }

    class Holder {
        CommonFormLayout floorForm;
    }
}
