/*
 * Supplies a list view with one row per floor, titling each row with the floor's name. Rows use
 * the same single-title layout as bedroom counts, and a holder stored in each row's tag lets
 * recycled rows skip the view lookup.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class FloorAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference from the constructor and assumed non-null, since getCount reads its size
     * directly.
     */
    private ArrayList<EntrustFloor> entrustFloors;
    private LayoutInflater inflater;

    public FloorAdapter(Context context, ArrayList<EntrustFloor> entrustFloors) {
        this.mContext = context;
        this.entrustFloors = entrustFloors;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return entrustFloors.size();
    }

    @Override
    public Object getItem(int position) {
        return entrustFloors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows a floor's place in the list, not
        // the floor itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_bedroom, null);
            holder.commonform_floor_num = (CommonFormLayout) convertView
                    .findViewById(R.id.commonform_bedroom);
            // The tag must be set here, because the else branch casts whatever tag a recycled row
            // carries back to Holder.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EntrustFloor entrustFloor = entrustFloors.get(position);
        if (entrustFloor != null) {
            // A floor with a null or empty name gets an empty title; a null floor leaves the title
            // unset.
            holder.commonform_floor_num.setTitleText(TextUtils.isEmpty(entrustFloor.getFloorName())?"":entrustFloor.getFloorName());
        }
        return convertView;
    }

    class Holder {
        CommonFormLayout commonform_floor_num;
    }
}
