/*
 * First step of the room-count picker: lists choices from HouseTypeAdapter in mode 0. A tap opens
 * LivingRoomFragment on the back stack, with the tapped position stored under the bedRoom key, the
 * same key BathRoomFragment reads.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.HouseTypeAdapter;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobilecore.R;

public class BedRoomFragment extends BaseFragment {
    private ListView lv_bedroom;
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bedroom, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        CommonToolBar commonToolBar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        lv_bedroom = (ListView) baseActivity.findViewById(R.id.lv_bedroom);
        // Mode 0 selects this screen's set from the shared adapter; the list id and layout are the
        // same as in BathRoomFragment.
        HouseTypeAdapter houseTypeAdapter = new HouseTypeAdapter(mContext, 0);
        lv_bedroom.setAdapter(houseTypeAdapter);
        lv_bedroom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The position is passed as the count, so the first row sends 0; because the next
                // fragment goes on the back stack, going back returns here.
                bundle.putInt("bedRoom",position);
                ((IndependentBaseActivity)getActivity()).replaceFragmentAddBackToStack(LivingRoomFragment.class.getName(),bundle);
            }
        });
    }
}
