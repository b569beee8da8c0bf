/*
 * Shows a fixed list of ten house orientations. A click stores the chosen DirectionEntity in
 * static fields that PerfectHouseInfoFragment, EvaluateMyHouseFragment and OwnerEntrustFragment
 * each read. It then refreshes OwnerEntrustFragment by calling its onResume and pops this screen.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.mine.entrust.adapter.SelectorFilterAdapter;
import com.valtavan.androidclient.activities.queryprice.view.fragment.EvaluateMyHouseFragment;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.baselibrary.widget.CommonToolBar;

import java.util.ArrayList;

public class DirectionFragment extends BaseFragment {
    private CommonToolBar toolBar;
    private ListView listView;
    private SelectorFilterAdapter adapter;
    /**
     * Filled only in initView. Rows appear in the order they are added, which is the order the
     * user sees them.
     */
    private ArrayList<DirectionEntity> directions = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_direction, null);
    }

    @Override
    public void initView(Activity activity) {
        toolBar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {

                getActivity().onBackPressed();
            }
        });
        listView = ((ListView) activity.findViewById(R.id.lv_direction));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                DirectionEntity directionCn = (DirectionEntity) adapterView.getItemAtPosition(position);
                Fragment fragment;
                // The entity is shared as-is by all three screens, so a change made through one of
                // these fields is seen by the others.
                if (null != directionCn) {
                    //填充委托信息
                    PerfectHouseInfoFragment.direction = directionCn;
                    EvaluateMyHouseFragment.selectedDirection = directionCn;
                    OwnerEntrustFragment.direction = directionCn;

                    // Unlike the building and room picker, this refreshes OwnerEntrustFragment
                    // before popping this screen rather than after.
                    fragment = getActivity().getSupportFragmentManager()
                            .findFragmentByTag(OwnerEntrustFragment.class.getName());
                    if (null != fragment) {
                        Logger.d("     fragment " + fragment.getTag());
                        fragment.onResume();
                    }
                    getActivity().onBackPressed();
                }
            }
        });
        //填充数据
        directions.add(new DirectionEntity("东", "EAST"));
        directions.add(new DirectionEntity("南", "SOUTH"));
        directions.add(new DirectionEntity("西", "WEST"));
        directions.add(new DirectionEntity("北", "NORTH"));
        directions.add(new DirectionEntity("东北", "NORTHEAST"));
        directions.add(new DirectionEntity("东南", "SOUTHEAST"));
        directions.add(new DirectionEntity("东西", "WESTEAST"));
        directions.add(new DirectionEntity("南北", "NORTHSOUTH"));
        directions.add(new DirectionEntity("西北", "NORTHWEST"));
        directions.add(new DirectionEntity("西南", "SOUTHWEST"));
        // Bound after the list is complete, so the adapter starts with all ten options.
        adapter = new SelectorFilterAdapter(context, directions);
        listView.setAdapter(adapter);

    }
}
