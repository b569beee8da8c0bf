/*
 * Shows a fixed list of ten orientations. The tapped one is handed to PerfectHouseInfoFragment
 * through its static directionEntity field, and the screen goes back. initViewsInFragment builds
 * the list and shows it through SelectorFilterAdapter.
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
import com.valtavan.androidclient.activities.mine.entrust.adapter.SelectorFilterAdapter;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class DirectionFragment extends BaseFragment {
    private SelectorFilterAdapter filterAdapter;
    private CommonToolBar commonToolBar;
    private ListView lv_direction;

    /**
     * Created once per instance, and initViewsInFragment appends to it. A second call on the same
     * instance would add the ten entries again.
     */
    private ArrayList<DirectionEntity> directions = new ArrayList<>();

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_direction, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        commonToolBar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);

        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        lv_direction = ((ListView) baseActivity.findViewById(R.id.lv_direction));
        lv_direction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item leaves the screen open. Otherwise the choice is stored before going
                // back, so the previous screen can read it.
                DirectionEntity directionEntity = (DirectionEntity) parent.getItemAtPosition(position);
                if (directionEntity != null) {
                    PerfectHouseInfoFragment.directionEntity = directionEntity;
                    getActivity().onBackPressed();
                }
            }
        });

        // Each entry pairs the label shown with a code value. The order added is the order shown.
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

        filterAdapter = new SelectorFilterAdapter(mContext, directions);
        lv_direction.setAdapter(filterAdapter);
    }
}
