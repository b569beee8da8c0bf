/*
 * Third step of a room-count picker chain. It receives the bedroom and living-room counts from the
 * previous step, shows kitchen-count rows from HouseTypeAdapter and then forwards all three counts
 * to BathRoomFragment in the same bundle.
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
 * 选择 厨房数量
 */
public class CookRoomFragment extends BaseFragment {

    private ListView listView;
    private int bedRoom;
    private int livingRoom;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bedroom, null);
    }

    @Override
    public void initView(Activity activity) {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys read as 0.
            bedRoom = arguments.getInt("bedRoom");
            livingRoom = arguments.getInt("livingRoom");
        }
        ((CommonToolBar) activity.findViewById(R.id.common_toolbar)).setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {

                getActivity().onBackPressed();
            }
        });
        listView = (ListView) activity.findViewById(R.id.lv_bedroom);
        // The adapter's mode name selects which option rows it builds.
        HouseTypeAdapter adapter = new HouseTypeAdapter(context, HouseTypeAdapter.EntrustRoomType.CookRoom.name());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Rewrites the same arguments bundle this fragment received and passes it on. The
                // tapped row's position is stored as the kitchen count, so row 2 becomes cookRoom
                // 2.
                arguments.putInt("bedRoom", bedRoom);
                arguments.putInt("livingRoom", livingRoom);
                arguments.putInt("cookRoom", position);
                ((IndependentBaseActivity) getActivity()).showFragment(BathRoomFragment.class.getName(), arguments);
            }
        });
    }
}
