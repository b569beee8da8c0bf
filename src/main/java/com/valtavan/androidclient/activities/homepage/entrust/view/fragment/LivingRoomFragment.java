/*
 * Second step of choosing a layout. It receives the bedroom count chosen on the previous screen
 * and lists living room options. A tap pushes BathRoomFragment onto the back stack with both
 * counts in its arguments, so the layout is built up one screen at a time.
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

/**
 * 选择厅
 */
public class LivingRoomFragment extends BaseFragment {

    private ListView lv_livingroom;

    /**
     * Bedroom count passed on from the previous step; it is carried through unchanged to the next
     * one.
     */
    private int bedRoom;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the bedroom screen's layout, which is why the list is looked up below by the id
        // lv_bedroom.
        return inflater.inflate(R.layout.fragment_bedroom,null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        Bundle bundle = getArguments();
        if(bundle  != null){
            // Without arguments bedRoom keeps its default of 0.
            bedRoom = bundle.getInt("bedRoom");
        }

        CommonToolBar commonToolBar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });
        lv_livingroom = (ListView) baseActivity.findViewById(R.id.lv_bedroom);

        HouseTypeAdapter adapter = new HouseTypeAdapter(mContext,1);
        lv_livingroom.setAdapter(adapter);
        lv_livingroom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // A fresh Bundle per tap carries both counts forward. The row index itself is
                  // the living room value, so tapping the third row sends livingRoom=2.
                  Bundle bundle = new Bundle();
                  bundle.putInt("bedRoom",bedRoom);
                  bundle.putInt("livingRoom",position);
                  ((IndependentBaseActivity)getActivity()).replaceFragmentAddBackToStack(BathRoomFragment.class.getName(),bundle);
            }
        });
    }
}
