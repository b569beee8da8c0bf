/*
 * First step of the room-type picker: it lists bedroom choices through HouseTypeAdapter and, on a
 * tap, opens LivingRoomFragment with the chosen bedroom count in its arguments, so each later step
 * carries the earlier counts forward.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.HouseTypeAdapter;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class BedRoomFragment extends BaseFragment{

    private ListView roomListView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bedroom,null);
    }

    @Override
    public void initView(Activity activity) {
        //初始化toolbar
        CommonToolBar toolBar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
        // Back goes through the activity, leaving the picker one step.
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        roomListView = (ListView) activity.findViewById(R.id.lv_bedroom);
        // Reuses the bedroom layout that BathRoomFragment also inflates; the enum name passed to
        // the adapter tells it which part of the room type the list is for.
        HouseTypeAdapter roomAdapter = new HouseTypeAdapter(context, HouseTypeAdapter.EntrustRoomType.BedRoom.name());
        roomListView.setAdapter(roomAdapter);

        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                // Rows start at one bedroom: position 0 sends bedRoom 1 and position 2 sends 3.
                data.putInt("bedRoom",position+1);
                IndependentBaseActivity activity = (IndependentBaseActivity) getActivity();
                activity.addFragment(LivingRoomFragment.class.getName(),data);
            }
        });
    }
}
