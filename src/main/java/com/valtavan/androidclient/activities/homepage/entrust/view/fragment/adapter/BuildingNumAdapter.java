/*
 * Feeds a list view with one row per building from the caller's list, showing each building's name
 * as the row title. getView reuses recycled rows through a holder kept in the row's tag, so the
 * title view is looked up only when a row is first inflated.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class BuildingNumAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. It must be non-null because getCount and
     * getItem use it without a check.
     */
    private ArrayList<EntrustBuilding> entrustBuildings;
    private LayoutInflater inflater;

    public BuildingNumAdapter(Context context, ArrayList<EntrustBuilding> entrustBuildings) {
        this.mContext = context;
        this.entrustBuildings = entrustBuildings;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return entrustBuildings.size();
    }

    @Override
    public Object getItem(int position) {
        return entrustBuildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // holder attached as the tag. Recycled rows take the else branch and read that same holder
        // back.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_bedroom, null);
            holder.commonform_building_num = (CommonFormLayout) convertView
                    .findViewById(R.id.commonform_bedroom);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EntrustBuilding entrustBuilding = entrustBuildings.get(position);
        // Null entries are skipped. TextUtils.isEmpty treats a null or empty name alike, so either
        // one gives an empty title.
        if (entrustBuilding != null) {
            holder.commonform_building_num.setTitleText(TextUtils.isEmpty(entrustBuilding.getBuildName())?"":entrustBuilding.getBuildName());
        }
        return convertView;
    }

    class Holder {
        CommonFormLayout commonform_building_num;
    }
}
