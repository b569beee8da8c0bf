/*
 * Last step of the room-type picker: it reads the bedroom, living room and kitchen counts from its
 * arguments, lists bathroom choices through HouseTypeAdapter, and on a tap builds a HouseType from
 * all four counts. The result goes into the static fields of OwnerEntrustFragment and
 * EditEntrustFragment, then back-stack entries are popped so the screen that opened the picker
 * resumes and reads it.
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
import com.valtavan.androidclient.activities.entrust.view.activity.EditEntrustFragment;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.HouseTypeAdapter;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class BathRoomFragment extends BaseFragment{

    private ListView roomListView;

    private int bedRoom;
    private int livingRoom;
    private int cookRoom;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bedroom,null);
    }

    @Override
    public void initView(Activity activity) {
        Bundle bundle = getArguments();
        if(bundle!=null){
            // getInt gives 0 for a missing key, so absent counts become 0.
            bedRoom = bundle.getInt("bedRoom");
            livingRoom = bundle.getInt("livingRoom");
            cookRoom = bundle.getInt("cookRoom");
        }
        //初始化toolbar
        CommonToolBar toolBar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        roomListView = (ListView) activity.findViewById(R.id.lv_bedroom);
        HouseTypeAdapter roomAdapter = new HouseTypeAdapter(context, HouseTypeAdapter.EntrustRoomType.BathRoom.name());
        roomListView.setAdapter(roomAdapter);

        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HouseType houseType = new HouseType();
                houseType.setBedRoom(bedRoom);
                houseType.setLivingRoom(livingRoom);
                houseType.setCookRoom(cookRoom);
                // The bathroom count is the row position itself, so the first row means 0
                // bathrooms, unlike BedRoomFragment, which adds one.
                houseType.setBathRoom(position);
                // Both holders get the same object; each calling screen reads its own holder.
                OwnerEntrustFragment.houseType = houseType;
                EditEntrustFragment.newRoomType = houseType;
                // Pops every back-stack entry except when there are exactly 5, then one is kept:
                // with 5 entries 4 pops leave the bottom one, with 4 entries all 4 are popped.
                int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                count = count == 5 ? count-1: count;
                for(int i=0;i<count;i++){
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }
}
