/*
 * Backs a list view of the rooms in the caller's list, one row each, titled with the room's
 * number. Rows use the shared single-title layout. getView inflates and looks up the title view
 * only for new rows, and reuses the holder from the tag of recycled ones.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class RoomAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared with the caller and never null-checked, so passing null makes getCount throw.
     */
    private ArrayList<EntrustRoom> entrustRooms;
    private LayoutInflater inflater;
    public RoomAdapter(Context context, ArrayList<EntrustRoom> entrustRooms) {
        this.mContext = context;
        this.entrustRooms = entrustRooms;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return entrustRooms.size();
    }

    @Override
    public Object getItem(int position) {
        return entrustRooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // convertView is null the first time a slot is filled. After that the list view hands back
        // a row this adapter built, whose tag is a Holder.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_bedroom, null);
            holder.commonform_room = (CommonFormLayout) convertView
                    .findViewById(R.id.commonform_bedroom);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EntrustRoom entrustRoom = entrustRooms.get(position);
        if (entrustRoom != null) {
            // A null or empty room number becomes an empty title; a null room is skipped.
            holder.commonform_room.setTitleText(TextUtils.isEmpty(entrustRoom.getRoomNumber())?"":entrustRoom.getRoomNumber());
        }
        return convertView;
    }

    class Holder {
        CommonFormLayout commonform_room;
    }
}
