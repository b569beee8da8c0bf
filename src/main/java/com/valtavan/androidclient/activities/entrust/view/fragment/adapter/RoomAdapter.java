/*
 * Lists EntrustRoom items in a ListView, one row per room, putting each room number into the title
 * of the shared item_bedroom row's CommonFormLayout. Rows are recycled through a Holder stored as
 * the view tag.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

import java.util.ArrayList;

public class RoomAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<EntrustRoom> rooms;


    /**
     * The list is held by reference, not copied, and must be non-null, because getCount and
     * getItem use it unchecked.
     */
    public RoomAdapter(Context context, ArrayList<EntrustRoom> rooms) {
        this.context = context;
        this.rooms = rooms;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rooms.size();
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
        Holder holder = null;
        // Only newly inflated rows look up the form; recycled rows get it from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_bedroom, null);
            holder.roomForm = (CommonFormLayout) convertView.findViewById(R.id.commonform_bedroom);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EntrustRoom room = rooms.get(position);
        if (room != null) {
            // A null or empty room number gives an empty title.
            holder.roomForm.setTitleText(TextUtils.isEmpty(room.getRoomNumber()) ? "" : room.getRoomNumber());
        }
        return convertView;
    }

    class Holder {
        CommonFormLayout roomForm;
    }
}
