/*
 * Supplies the fixed choices for one room count in a ListView. The constructor picks the kind from
 * an EntrustRoomType name and fills items with labels, which getView shows in the title of the
 * shared item_bedroom row's CommonFormLayout.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

import java.util.ArrayList;

public class HouseTypeAdapter extends BaseAdapter {
    private ArrayList<String> items = new ArrayList<>();
    private Context context;

    /**
     * The type is matched as a string against enum names. BedRoom gets 1 to 10 (ten labels), while
     * LivingRoom, CookRoom and BathRoom get 0 to 10 (eleven labels). A null or unknown type leaves
     * the list empty, so the adapter shows no rows.
     */
    public HouseTypeAdapter(Context context, String entrustRoomType) {
        this.context = context;
        if (EntrustRoomType.BedRoom.name().equals(entrustRoomType)) {
            for (int i = 1; i < 11; i++) {
                items.add(i + "室");
            }
        } else if (EntrustRoomType.LivingRoom.name().equals(entrustRoomType)) {
            for (int i = 0; i < 11; i++) {
                items.add(i + "厅");
            }
        } else if (EntrustRoomType.CookRoom.name().equals(entrustRoomType)) {
            for (int i = 0; i < 11; i++) {
                items.add(i + "厨");
            }
        } else if (EntrustRoomType.BathRoom.name().equals(entrustRoomType)) { // 卫
            for (int i = 0; i < 11; i++) {
                items.add(i + "卫");
            }
        }
    }

    @Override
    public int getCount() {
        // items is never null, so this is items.size(), which is 0 when the list is empty.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label string itself; the first BedRoom label starts with 1, and the first
        // label of the other kinds starts with 0.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_bedroom, null);
        CommonFormLayout bedroomForm = (CommonFormLayout) rootView.findViewById(R.id.commonform_bedroom);
        bedroomForm.setTitleText(items.get(position));
        return rootView;
    }

    public enum EntrustRoomType {
        BedRoom,
        LivingRoom,
        CookRoom,
        BathRoom
    }
}
