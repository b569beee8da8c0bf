/*
 * Last step of a room-count picker. The bedroom and living-room counts arrive as arguments, and
 * the tapped list position becomes the bathroom count. The three counts are packed into a
 * HouseType and published through the static PerfectHouseInfoFragment.houseType. The back stack is
 * then unwound to its first entry.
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
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.HouseTypeAdapter;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobilecore.R;

public class BathRoomFragment extends BaseFragment {
    private ListView lv_bathroom;
    private int bedRoom;
    private int livingRoom;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bedroom, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Missing arguments leave both counts at 0, and a missing key also reads as 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bedRoom = bundle.getInt("bedRoom");
            livingRoom = bundle.getInt("livingRoom");
        }
        CommonToolBar commonToolBar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        lv_bathroom = (ListView) baseActivity.findViewById(R.id.lv_bedroom);
        // Mode 2 of the shared adapter fills this list; BedRoomFragment uses mode 0 with the same
        // layout.
        HouseTypeAdapter houseTypeAdapter = new HouseTypeAdapter(mContext, 2);
        lv_bathroom.setAdapter(houseTypeAdapter);
        lv_bathroom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HouseType houseType=new HouseType();
                houseType.setBedRoom(bedRoom);
                houseType.setLivingRoom(livingRoom);
                // The row index itself is stored as the bathroom count, so the first row stores 0.
                houseType.setBathRoom(position);
                PerfectHouseInfoFragment.houseType=houseType;
                int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                // Pops count - 1 entries and keeps the bottom one, e.g. 3 entries give 2 pops.
                for (int i = 0; i < count - 1; i++) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }
}
