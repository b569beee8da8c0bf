/*
 * Feeds a list of EntrustBuilding items to a ListView, one row per building. It reuses the
 * item_bedroom row layout and puts the building name into the row's CommonFormLayout title. Rows
 * are recycled through a Holder stored as the view tag, and getItemId is just the position.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

import java.util.ArrayList;

public class BuildingNumAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<EntrustBuilding> buildings;


    /**
     * The list is kept as given, not copied, and must not be null, since getCount and getItem call
     * it directly.
     */
    public BuildingNumAdapter(Context context, ArrayList<EntrustBuilding> buildings) {
        this.context = context;
        this.buildings = buildings;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return buildings.size();
    }

    @Override
    public Object getItem(int position) {
        return buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A new row is inflated and its form looked up once; recycled rows reuse the Holder saved
        // in the tag, which saves a findViewById per row.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_bedroom, null);
            holder.bedroomForm = (CommonFormLayout) convertView.findViewById(R.id.commonform_bedroom);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EntrustBuilding building = buildings.get(position);
        if (building != null) {
            // A null or empty building name shows as an empty title.
            holder.bedroomForm.setTitleText(TextUtils.isEmpty(building.getBuildName()) ? "" : building.getBuildName());
        }
        return convertView;
    }

    class Holder {
        CommonFormLayout bedroomForm;
    }
}
