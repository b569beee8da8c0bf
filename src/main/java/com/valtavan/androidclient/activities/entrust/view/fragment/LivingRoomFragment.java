/*
 * Second step of the room-layout picker. It takes the bedroom count from its arguments and lists
 * living-room options from HouseTypeAdapter in LivingRoom mode. A tap asks the host
 * IndependentBaseActivity to show CookRoomFragment with both counts.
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

/**
 * 选择客厅fragment
 */
public class LivingRoomFragment extends BaseFragment {
    private ListView bedroomList;
    /**
     * Stays 0 when no arguments are passed; it is only forwarded, never shown.
     */
    private int bedRoom;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bedroom, null);
    }

    @Override
    public void initView(Activity activity) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bedRoom = bundle.getInt("bedRoom");//卧室的数量
        }
        CommonToolBar toolbar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
        toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });
        bedroomList = (ListView) activity.findViewById(R.id.lv_bedroom);
        HouseTypeAdapter mAdapter = new HouseTypeAdapter(context, HouseTypeAdapter.EntrustRoomType.LivingRoom.name());
        bedroomList.setAdapter(mAdapter);

        bedroomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A fresh bundle carries both counts forward; the host must be an
                // IndependentBaseActivity for the cast below.
                Bundle bundle = new Bundle();
                bundle.putInt("bedRoom", bedRoom);//卧室的数量
                // The tapped row's position itself is the living-room count, so row 0 means none
                // and row 2 means two.
                bundle.putInt("livingRoom", position);//选择客厅的数量
                ((IndependentBaseActivity) getActivity()).showFragment(
                        CookRoomFragment.class.getName(), bundle);
            }
        });
    }

}
